/*
 * Time range for the session and work-order counts. The service formats each bound as a UTC
 * string, and a null bound drops that side of the range.
 */
package com.cmcc.core.assetsbuild.bo.session;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class SessionCountReq implements Serializable {

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "startTime", value = "查询起始时间", example = "2020-05-01 00:00:00")
    private Date startTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "endTime", value = "查询结束时间", example = "2020-05-20 00:00:00")
    private Date endTime;
}
