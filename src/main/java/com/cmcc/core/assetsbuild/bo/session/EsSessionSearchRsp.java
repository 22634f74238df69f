/*
 * Holds one page of session search hits together with the total count, page number, page size and
 * a build timestamp.
 */
package com.cmcc.core.assetsbuild.bo.session;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class EsSessionSearchRsp implements Serializable {

    private List<EsUserSessionBO> sessionBOS;

    private long totalSize;

    private int pageNo;

    private int esPageSize;

    private long cacheTime;

    public EsSessionSearchRsp(List<EsUserSessionBO> sessionBOS,
                              long totalSize,
                              int pageNo,
                              int esPageSize) {
        this.sessionBOS = sessionBOS;
        this.totalSize = totalSize;
        this.pageNo = pageNo;
        this.esPageSize = esPageSize;
        // Stamped with the current epoch milliseconds; the Lombok all-args constructor takes
        // cacheTime as a parameter instead, and the no-args one leaves it 0.
        this.cacheTime = System.currentTimeMillis();
    }
}
