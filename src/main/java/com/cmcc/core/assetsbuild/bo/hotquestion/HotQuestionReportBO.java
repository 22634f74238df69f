/*
 * Holds one row of a daily hot-question report. Swagger annotations describe each field for the
 * API docs, and Jackson formats createTime. setQuestionCountAndRatio sets the count and the ratio
 * together, so they stay consistent.
 */
package com.cmcc.core.assetsbuild.bo.hotquestion;

import com.cmcc.core.assetsbuild.util.CoreAssetsUtil;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
* 热点问题统计报表
*/
@Data
@ApiModel(value = "热点问题统计报表",description = "热点问题统计报表")
public class HotQuestionReportBO implements Serializable{

    @ApiModelProperty(name = "busiName",value = "业务类型",example = "宽带营销")
    private String busiName;//业务类型

    @ApiModelProperty(name = "callQuestion",value = "问题",example = "资费问题")
    private String callQuestion;//坐席问题 如 :资费问题 套餐问题 ...

    @ApiModelProperty(name = "questionReason",value = "问题原因",example = "月租费用太高")
    private String questionReason;//问题原因

    @ApiModelProperty(name = "questionRatio",value = "所有问题中占比",example = "30.0%")
    private String questionRatio;//所有问题中占比

    @ApiModelProperty(name = "questionCount",value = "问题数",example = "15")
    private int questionCount;//问题出现次数

    /**
     * UP, DOWN and EQ are documented, but the field is plain text, so nothing here enforces them.
     */
    @ApiModelProperty(name = "withLastDay",value = "和上一日比较 UP|DOWN|EQ",example = "UP")
    private String withLastDay;//和上一日统计结果比较 上升 UP|下降 DOWN|持平 EQ

    /**
     * The report day is a compact date string such as 20200505, not a Date.
     */
    @ApiModelProperty(name = "reportDay",value = "报表日期",example = "20200505")
    private String reportDay;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "createTime",value = "创建时间")
    private Date createTime;

    /**
     * Strips the percent sign from CoreAssetsUtil.percent's result, so questionRatio holds only
     * the number. A result of "30.0%" is stored as "30.0".
     */
    public void setQuestionCountAndRatio(int questionCount, int total) {
        this.questionCount = questionCount;
        this.questionRatio = CoreAssetsUtil.percent(questionCount, total).replace("%","");
    }
}
