/*
 * Serializable Lombok data holder for one call session's details: caller, agent, timing, province,
 * call reason, business outcome and the turn-by-turn dialogue list, all described for Swagger
 * documentation.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import com.cmcc.core.assetsbuild.bo.session.SessionTalkDetailBO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class BusiDataHandleDetailBO implements Serializable {

    /**
     * required = true only marks the field in Swagger's generated docs, and nothing here rejects a
     * null value.
     */
    @ApiModelProperty(name = "userId", value = "用户号码", required = true, example = "13500000000")
    private String userId;

    @ApiModelProperty(name = "callTime", value = "通话开始时间", required = true)
    private Date callTime;

    @ApiModelProperty(name = "staffNo", value = "客服工号", required = true)
    private String staffNo;

    @ApiModelProperty(name = "sessionId", value = "会话流水", required = true)
    private String sessionId;

    /**
     * A boxed Integer, so an unset duration stays null rather than defaulting to zero.
     */
    @ApiModelProperty(name = "callTimeSec", value = "通话时长", required = true)
    private Integer callTimeSec;

    @ApiModelProperty(name = "provinceCode", value = "省份编码", required = true)
    private String provinceCode;

    @ApiModelProperty(name = "callQuestion", value = "来电原因", required = true)
    private String callQuestion;

    @ApiModelProperty(name = "busiName", value = "业务类型", required = true)
    private String busiName; // 业务类型

    @ApiModelProperty(name = "busiStatus", value = "业务状态 成功|失败", required = true)
    private String busiStatus;

    /**
     * Lombok's generated getter and setter pass this list reference through as is, so callers
     * share it with the object.
     */
    @ApiModelProperty(name = "sessionTalkList", value = "对话明细", required = true)
    private List<SessionTalkDetailBO> sessionTalkList;

}
