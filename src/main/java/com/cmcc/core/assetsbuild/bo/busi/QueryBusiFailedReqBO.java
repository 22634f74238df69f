/*
 * Filters for the paged failed-business report. A blank field is left out of the query, and a
 * given field matches its column exactly.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "业务解析失败列表", description = "业务解析失败列表入参")
@Data
public class QueryBusiFailedReqBO implements Serializable {

    /**
     * Matched as text against report_day, so keep the yyyyMMdd form.
     */
    @ApiModelProperty(name = "reportDay", value = "报表日期 yyyyMMdd", example = "20200505")
    private String reportDay;

    @ApiModelProperty(name = "busiName", value = "业务类型", example = "宽带营销")
    private String busiName;

    @ApiModelProperty(name = "failedType", value = "交易类型")
    private String failedType;
}
