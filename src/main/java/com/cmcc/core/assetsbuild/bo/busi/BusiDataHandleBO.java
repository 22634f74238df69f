/*
 * Serializable Lombok data holder carrying one business record's type, flags, tenant and target
 * table name, with its detail record nested.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import java.io.Serializable;

import lombok.Data;

@Data
public class BusiDataHandleBO implements Serializable {

    private String busiName; // 业务类型
    private String isImportant; // 是否重点业务
    private String isHot;       // 是否热点业务
    private Long tenantId;
    private String tableName;
    private BusiDataHandleDetailBO detailBO; // 明细数据


}
