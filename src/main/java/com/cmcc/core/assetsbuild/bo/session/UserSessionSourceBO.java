/*
 * Input record for syncing call data: one call's caller number, agent ID, start time, province and
 * business outcome, with each side's speech held as delimited strings next to offset strings.
 * Lombok generates accessors, and the Swagger annotations only document the fields.
 */
package com.cmcc.core.assetsbuild.bo.session;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "话务数据", description = "话务数据同步")
@Data
public class UserSessionSourceBO implements Serializable {

    /**
     * Boxed Integer, so it can be null when absent; required = true only marks the field in the
     * API docs and enforces nothing.
     */
    @ApiModelProperty(name = "analyse", value = "是否做过分析", required = true, example = "0")
    private Integer analyse;

    @ApiModelProperty(name = "userId", value = "用户号码", required = true, example = "13500000000")
    private String userId;

    @ApiModelProperty(name = "callTime", value = "通话开始时间", required = true)
    private String callTime;

    @ApiModelProperty(name = "staffNo", value = "客服工号", required = true)
    private String staffNo;

    @ApiModelProperty(name = "sessionId", value = "租户ID", required = true)
    private String sessionId;

    @ApiModelProperty(name = "callTimeSec", value = "租户ID", required = true)
    private Integer callTimeSec;

    @ApiModelProperty(name = "servicerOffset", value = "客服的语句偏移记录", required = true)
    private String servicerOffset;

    /**
     * Per its Swagger text, the agent's utterances arrive as one semicolon-separated string.
     */
    @ApiModelProperty(name = "servicerContent", value = "客服的话务;分割", required = true)
    private String servicerContent;

    /**
     * The documented name userCallOffsetMills differs from the field name; ApiModelProperty
     * affects only generated docs, so serializers still bind this as userOffset.
     */
    @ApiModelProperty(name = "userCallOffsetMills", value = "用户的语句偏移记录", required = true)
    private String userOffset;

    @ApiModelProperty(name = "userSessionContent", value = "用户的话务;分割", required = true)
    private String userContent;

    @ApiModelProperty(name = "provinceCode", value = "省份编码", required = true)
    private String provinceCode;

    @ApiModelProperty(name = "callQuestion", value = "来点原因", required = true)
    private String callQuestion;

    @ApiModelProperty(name = "busiName", value = "业务类型", required = true)
    private String busiName;

    @ApiModelProperty(name = "busiStatus", value = "业务状态 成功|失败", required = true)
    private String busiStatus;
}
