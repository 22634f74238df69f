/*
 * One line of a user–agent conversation, giving the speaker role, the text and a timestamp, plus
 * an offset kept out of JSON.
 */
package com.cmcc.core.assetsbuild.bo.session;

import com.alibaba.fastjson.annotation.JSONField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "用户与客服交谈明细", description = "用户与客服交谈明细")
@Data
public class SessionTalkDetailBO implements Serializable {

    @ApiModelProperty(name = "role", value = "角色：user|servicer", example = "user")
    private String role;

    @ApiModelProperty(name = "text", value = "内容", example = "你好呀")
    private String text;

    @ApiModelProperty(name = "time", value = "时间", example = "2020-02-02 11:11:10")
    private String time;

    /**
     * serialize = false makes fastjson omit this field from JSON output; it defaults to 0 when
     * unset.
     */
    @JSONField(serialize = false)
    @ApiModelProperty(name = "offset", value = "时间偏移量", example = "159")
    private int offset;
}
