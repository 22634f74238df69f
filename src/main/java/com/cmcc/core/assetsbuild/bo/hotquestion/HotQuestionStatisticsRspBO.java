/*
 * Holds one hot-question statistics result: a question and the reason entries grouped under it,
 * with Lombok generating the accessors.
 */
package com.cmcc.core.assetsbuild.bo.hotquestion;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "热点问题统计出参", description = "热点问题统计出参")
public class HotQuestionStatisticsRspBO implements Serializable {

    @ApiModelProperty(name = "callQuestion", value = "问题", example = "资费问题")
    private String callQuestion;

    /**
     * The documented name questionList differs from the field name questionReasons.
     */
    @ApiModelProperty(name = "questionList", value = "问题下的所有原因列表", example = "[{},{}]")
    private List<HotQuestionReportBO> questionReasons;
}
