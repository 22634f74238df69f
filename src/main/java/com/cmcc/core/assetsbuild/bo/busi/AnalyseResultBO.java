/*
 * Holds the result of mining one call: status, reason, category, keywords, a session summary and a
 * model reply, plus two flags. The flags are kept as strings, and nothing here limits their
 * values.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

/**
 * @类描述：数据分析结果
 */
@Data
public class AnalyseResultBO implements Serializable {

    @ApiModelProperty(name = "analyseStatus", value = "挖掘状态 成功处理|失败|未识别", required = true)
    private String analyseStatus;
    @ApiModelProperty(name = "analyseReason", value = "挖掘原因", required = true)
    private String analyseReason;
    @ApiModelProperty(name = "analyseType", value = "类别", required = true)
    private String analyseType;
    @ApiModelProperty(name = "keywords", value = "关键词", required = true)
    private String keywords;
    @ApiModelProperty(name = "sessionSummary", value = "会话摘要", required = true)
    private String sessionSummary;
    @ApiModelProperty(name = "answerContent", value = "优秀话术", required = true)
    private String answerContent;
    /**
     * required = true only marks the field in the Swagger docs, and nothing in this class rejects
     * a null value.
     */
    @ApiModelProperty(name = "isNew", value = "新增问题", required = true)
    private String isNew;
    @ApiModelProperty(name = "isGenWorkOrder", value = "是否广义工单", required = true)
    private String isGenWorkOrder;
}
