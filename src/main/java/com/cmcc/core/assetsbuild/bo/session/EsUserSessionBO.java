/*
 * Describes one call-session record as stored in Elasticsearch: caller, business, agent, timing,
 * conversation text, and the analysis flags and results. Lombok @Data generates the accessors, and
 * Swagger annotations document each field.
 */
package com.cmcc.core.assetsbuild.bo.session;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.frameworkset.orm.annotation.ESId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value = "话务数据", description = "话务数据同步到ES")
public class EsUserSessionBO implements Serializable {

    @ESId
    @ApiModelProperty(name = "autoId", value = "分布式唯一主键", required = true)
    private Long autoId;

    @ApiModelProperty(name = "userId", value = "用户号码", required = true, example = "13500000000")
    private String userId;

    @ApiModelProperty(name = "busiName", value = "业务名称", required = true, example = "宽带营销")
    private String busiName;

    @ApiModelProperty(name = "busiStatus", value = "状态", required = true, example = "成功")
    private String busiStatus;

    /**
     * Jackson reads and writes callTime as text such as 2020-05-05 14:30:00 rather than its
     * default epoch milliseconds.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "callTime", value = "通话开始时间", required = true)
    private Date callTime;

    @ApiModelProperty(name = "staffNo", value = "客服工号", required = true)
    private String staffNo;

    @ApiModelProperty(name = "callQuestion", value = "来电原因", required = true)
    private String callQuestion;

    /**
     * Duration in whole seconds; it is boxed, so it can be null when absent.
     */
    @ApiModelProperty(name = "callTimeSec", value = "通话时长s", required = true)
    private Integer callTimeSec;

    @ApiModelProperty(name = "provinceCode", value = "省份编码", required = true)
    private String provinceCode;

    @ApiModelProperty(name = "sessionId", value = "租户ID", required = true)
    private String sessionId;

    @ApiModelProperty(name = "keywords", value = "关键词", required = true)
    private String keywords;

    @ApiModelProperty(name = "sessionSummary", value = "会话摘要", required = true)
    private String sessionSummary;

    @ApiModelProperty(name = "sessionDetail", value = "会话内容", required = true)
    private String sessionDetail;

    /**
     * The isHot, isNew, isImportant and isGenWorkOrder flags are Strings rather than booleans, so
     * their encoding is set by whoever writes the record.
     */
    @ApiModelProperty(name = "isHot", value = "是否热点问题", required = true)
    private String isHot;

    @ApiModelProperty(name = "isNew", value = "是否新问题", required = true)
    private String isNew;

    @ApiModelProperty(name = "isImportant", value = "重点问题", required = true)
    private String isImportant;

    @ApiModelProperty(name = "isGenWorkOrder", value = "是否广义工单", required = true)
    private String isGenWorkOrder;

    /**
     * analyseStatus records the mining outcome as success, failure or unrecognised, and
     * analyseReason holds the reason that was found.
     */
    @ApiModelProperty(name = "analyseStatus", value = "挖掘状态-处理成功|失败|未识别", required = true)
    private String analyseStatus;

    @ApiModelProperty(name = "analyseReason", value = "挖掘结果-原因", required = true)
    private String analyseReason;
}
