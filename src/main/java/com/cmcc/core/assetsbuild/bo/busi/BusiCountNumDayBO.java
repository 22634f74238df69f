/*
 * Holds one daily count of a given type for a tenant. The day is given three ways: a yyyyMMdd
 * string, a creation timestamp and a display label.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel (value = "业务每日数据量统计",description = "业务每日数据量统计")
public class BusiCountNumDayBO implements Serializable {

    @ApiModelProperty(name = "autoId", value = "主键", example ="10001" )
    private Long autoId;
    @ApiModelProperty(name = "countType", value = "统计类型 广义工单|其他类型", example ="2020-05-01 00:00:00" )
    private String countType;
    @ApiModelProperty(name = "countNum", value = "数据量", example ="1200" )
    private Integer countNum;
    // The date is kept as text, so Jackson passes it through unchanged. Its fixed yyyyMMdd width
    // makes text order match date order, for example 20200505 sorts before 20200512.
    @ApiModelProperty(name = "countDate", value = "统计日期 格式yyyyMMdd", example ="20200505" )
    private String countDate;
    // The GMT+8 zone fixes the JSON wall-clock time whatever the JVM default zone is.
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(name = "createTime", value = "创建时间", example ="2020-05-01 00:00:00" )
    private Date createTime;
    @ApiModelProperty(name = "tenantId", value = "租户ID", example ="10000" )
    private Integer tenantId;
    @ApiModelProperty(name = "dayFormat", value = "格式化日期", example ="2月1日" )
    private String dayFormat;

}
