/*
 * Request body for voting on one scripted reply, identified by answerId; likeType selects the
 * vote.
 */
package com.cmcc.core.assetsbuild.bo.answer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "话术点赞、踩", description = "话术点赞、踩接口入参")
@Data
public class LikeAnswerReqBO implements Serializable {

    @ApiModelProperty(name = "answerId", value = "话术ID", required = true, example = "10001")
    private Long answerId;

    /**
     * Per its description, 0 records a down-vote and 1 an up-vote; being boxed, it is null when
     * omitted.
     */
    @ApiModelProperty(name = "likeType", value = "不用填写，0=踩，1=赞", example = "0")
    private Integer likeType;
}
