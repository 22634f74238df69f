/*
 * Holds one row of a daily failed-transaction report. Lombok @Data generates the accessors, and
 * two extra setters turn raw numbers into display strings through CoreAssetsUtil.
 */
package com.cmcc.core.assetsbuild.bo.busi.failed;

import com.cmcc.core.assetsbuild.util.CoreAssetsUtil;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
* 交易失败统计日报表
*/
@Data
public class BusiFailedReportDayBO implements Serializable{

    private Integer reportId; //主键

    private String failedType; //交易类型

    private Integer tenantId; //租户id


    private String busiName;//业务类型

    private Integer failedCount;//交易失败数量

    private String failedReason; //交易失败状态

    private String avgCallSec;//平均时长

    private String failedRatio;//交易失败占比

    private String reportDay; //状态日期

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime; //创建时间

    /**
     * This overloads the generated String setter. It takes a count and a total and stores the text
     * that CoreAssetsUtil.percent returns, not a raw ratio.
     */
    public void setFailedRatio(int failedCount, int total) {
        this.failedRatio = CoreAssetsUtil.percent(failedCount, total);
    }

    /**
     * Takes the average as a Double and stores it as text, formatted by
     * CoreAssetsUtil.doubleToPercent with the " s" suffix.
     */
    public void setAvgCallSec(Double avgCallSec) {
        this.avgCallSec = CoreAssetsUtil.doubleToPercent(avgCallSec," s");
    }
}
