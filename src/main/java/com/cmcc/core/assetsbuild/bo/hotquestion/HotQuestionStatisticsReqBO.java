/*
 * Carries the two filters of a hot-question statistics request, with Lombok @Data generating
 * accessors, equals, hashCode and toString.
 */
package com.cmcc.core.assetsbuild.bo.hotquestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "热点问题统计入参", description = "热点问题统计入参")
public class HotQuestionStatisticsReqBO implements Serializable {

    /**
     * Kept as a String, so the eight-digit yyyyMMdd form is not checked here.
     */
    @ApiModelProperty(name = "countDate", value = "统计日期 yyyyMMdd", example = "20200505")
    private String countDate;

    @ApiModelProperty(name = "busiName", value = "业务类型", example = "宽带营销")
    private String busiName;

}
