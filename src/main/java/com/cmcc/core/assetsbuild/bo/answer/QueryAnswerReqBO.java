/*
 * Filters for the answer search and export. The service adds each filter only when it is set:
 * answerTypeCode matches answer_type_code exactly, keywords becomes a contains match on
 * answer_content, and the two times bound create_time inclusively.
 */
package com.cmcc.core.assetsbuild.bo.answer;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "话术查询", description = "话术查询入参")
@Data
public class QueryAnswerReqBO implements Serializable {

    @ApiModelProperty(name = "answerTypeCode", value = "场景编码")
    private String answerTypeCode;

    @ApiModelProperty(name = "keywords", value = "话术内容关键词", example = "您好")
    private String keywords;

    /**
     * Jackson reads and writes both dates in this pattern as GMT+8 wall time.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(name = "startTime", value = "创建时间起", example = "2020-05-01 00:00:00")
    private Date startTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(name = "endTime", value = "创建时间止", example = "2020-05-20 00:00:00")
    private Date endTime;
}
