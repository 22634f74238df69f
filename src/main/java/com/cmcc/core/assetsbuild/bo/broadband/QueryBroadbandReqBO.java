/*
 * Carries the filters of a broadband query: a time window, keywords, call reason, business and
 * mining status and reason, and a first-run flag. Lombok generates the accessors, and Jackson
 * binds the fields from JSON.
 */
package com.cmcc.core.assetsbuild.bo.broadband;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @类描述：宽带 查询请求体
 */
@Data
public class QueryBroadbandReqBO implements Serializable {


    /**
     * Jackson accepts and writes this date only as yyyy-MM-dd HH:mm:ss. No timezone is set here,
     * so the mapper's default zone applies, unlike createTime in BusiCountNumDayBO.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "startTime", value = "查询起始时间", example = "2020-05-01 00:00:00")
    private Date startTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "endTime", value = "查询结束时间", example = "2020-05-20 00:00:00")
    private Date endTime;
    @ApiModelProperty(name = "keywords", value = "关键词", example = "您好")
    private String keywords;
    @ApiModelProperty(name = "callQuestion", value = "来电原因", example = "资费争议")
    private String callQuestion;
    @ApiModelProperty(name = "initData", value = "首次执行查询传1", example = "1")
    private Integer initData;
    @ApiModelProperty(name = "busiStatus", value = "业务类型 成功|失败", example = "成功")
    private String busiStatus;
    @ApiModelProperty(name = "analyseStatus", value = "挖掘处理状态 处理成功|未识别|待处理", example = "成功")
    private String analyseStatus;
    @ApiModelProperty(name = "analyseReason", value = "挖掘处理原因", example = "用户刚需")
    private String analyseReason;

}
