/*
 * Carries one scripted reply record between layers and over JSON: its identifiers, scene, content,
 * score, vote counts, status, timestamps, source, staff number and four free extension strings.
 * Lombok @Data generates the accessors, equals, hashCode and toString. The Swagger annotations
 * only describe each field in the generated API docs, so required=true is not enforced by this
 * class.
 */
package com.cmcc.core.assetsbuild.bo.answer;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "话术查询", description = "话术查询BO")
@Data
public class AnswerBO implements Serializable {

    @ApiModelProperty(name = "answerId", value = "话术ID", required = true, example = "10001")
    private Long answerId;

    @ApiModelProperty(name = "tenantId", value = "租户ID", required = true, example = "10000")
    private Long tenantId;

    @ApiModelProperty(name = "sessionId", value = "会话流水", required = true, example = "b12346ag445e1")
    private String sessionId;

    @ApiModelProperty(name = "answerTypeName", value = "话术场景", required = true)
    private String answerTypeName;

    @ApiModelProperty(name = "answerTypeCode", value = "场景编码", required = true)
    private String answerTypeCode;

    @ApiModelProperty(name = "answerUseDesc", value = "场景描述", required = true)
    private String answerUseDesc;

    @ApiModelProperty(name = "answerContent", value = "话术内容", required = true)
    private String answerContent;

    /**
     * Like the other boxed fields, a score that is never set stays null rather than defaulting to
     * 0.0.
     */
    @ApiModelProperty(name = "answerScore", value = "话术得分", required = true)
    private Double answerScore;

    @ApiModelProperty(name = "answerExtInfo", value = "扩展信息", required = true)
    private String answerExtInfo;

    @ApiModelProperty(name = "likeCount", value = "点赞数", required = true)
    private Integer likeCount;

    @ApiModelProperty(name = "unlikeCount", value = "点踩数", required = true)
    private Integer unlikeCount;

    @ApiModelProperty(name = "answerStatus", value = "状态", required = true)
    private Integer answerStatus;

    /**
     * Jackson writes and reads this date as text in the given pattern in GMT+8, whatever the
     * server's zone, so an instant of 00:30 UTC appears as 08:30 on the same day.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(name = "createTime", value = "创建时间", required = true)
    private Date createTime;

    /**
     * Uses the same pattern and zone as createTime, so both timestamps are rendered on one clock.
     */
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(name = "updateTime", value = "更新时间", required = true)
    private Date updateTime;

    @ApiModelProperty(name = "source", value = "来源", required = true)
    private String source;

    @ApiModelProperty(name = "staffNo", value = "客服工号", required = true)
    private String staffNo;

    @ApiModelProperty(name = "ext1", value = "扩展")
    private String ext1;

    @ApiModelProperty(name = "ext2", value = "扩展")
    private String ext2;

    @ApiModelProperty(name = "ext3", value = "扩展")
    private String ext3;

    @ApiModelProperty(name = "ext4", value = "扩展")
    private String ext4;
}
