/*
 * Serializable Lombok request body for the daily per-business data-count query, described for
 * Swagger.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@ApiModel(value = "业务每日数据量统计", description = "业务每日数据统计入参")
@Data
public class QueryBusiCountNumReqBO implements Serializable {

    /**
     * Dates are plain strings, the examples use the yyyyMMdd form, and nothing here parses or
     * checks them.
     */
    @ApiModelProperty(name = "startDate", value = "开始日期", example = "20200501")
    private String startDate;
    @ApiModelProperty(name = "endDate", value = "结束日期", example = "20200531")
    private String endDate;
    @ApiModelProperty(name = "countType", value = "统计类型 广义工单|其他类型", example = "广义工单")
    private String countType;
}
