/*
 * Carries one call-session search result, with its tenant, channel, timing, business
 * classification, analysis outcome, location and transcript, from the service layer to API callers
 * as JSON. It is a plain data holder: Lombok generates every accessor, and Jackson serializes the
 * fields by their names. The three Date fields use the pattern yyyy-MM-dd HH:mm:ss through
 * @JsonFormat. No timezone attribute is given, so that pattern is applied in the ObjectMapper's
 * configured time zone. The flag fields hold the literal strings 是 or 否 rather than booleans, and
 * multi-valued text such as the agent answer content is joined with a vertical bar.
 */
package com.cmcc.core.assetsbuild.bo.session;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@ApiModel(value = "话务检索结果", description = "话务详情")
@Data
public class SessionRspBO implements Serializable {

    /**
     * A boxed Long, so it is null until a stored row supplies it rather than defaulting to 0.
     */
    @ApiModelProperty(name = "autoId", value = "主键", example = "1")
    private Long autoId;

    /**
     * A boxed Integer, so a result without a tenant serializes as null instead of 0; the example
     * shown is 10000.
     */
    @ApiModelProperty(name = "tenantId", value = "租户id", example = "10000")
    private Integer tenantId;

    /**
     * 话务流水
     */
    @ApiModelProperty(name = "sessionId", value = "话务流水")
    private String sessionId;

    /**
     * 话务场景
     */
    @ApiModelProperty(name = "sessionType", value = "话务场景")
    private String sessionType;

    /**
     * 渠道
     */
    @ApiModelProperty(name = "sessionChannel", value = "渠道")
    private String sessionChannel;

    /**
     * 用户号码
     */
    @ApiModelProperty(name = "userId", value = "用户号码")
    private String userId;

    /**
     * 通话时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "startTime", value = "通话时间", example = "2020-05-05 00:00:00")
    private Date startTime;

    /**
     * 通话结束时间
     */

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "endTime", value = "通话结束时间", example = "2020-05-05 00:00:00")
    private Date endTime;

    /**
     * Stored as supplied, in whole seconds. Nothing in this class derives it from startTime and
     * endTime, so a call that ran from 00:00:00 to 00:01:00 has 60 here only if the producer set
     * it.
     */
    @ApiModelProperty(name = "callTimeSec", value = "通话时长s", example = "60")
    private Integer callTimeSec;

    /**
     * 来电原因
     */
    @ApiModelProperty(name = "callQuestion", value = "来电原因")
    private String callQuestion;

    /**
     * Kept as a String, so any leading zeros in the staff number are preserved.
     */
    @ApiModelProperty(name = "staffNo", value = "staffNo")
    private String staffNo;
    /**
     * 业务名称
     */
    @ApiModelProperty(name = "busiName", value = "业务名称")
    private String busiName;

    /**
     * 业务一级分类
     */
    @ApiModelProperty(name = "busiCatalog1", value = "一级分类")
    private String busiCatalog1;

    /**
     * 业务二级分类
     */
    @ApiModelProperty(name = "busiCatalog2", value = "一级分类")
    private String busiCatalog2;
    /**
     * 业务三级分类
     */
    @ApiModelProperty(name = "busiCatalog3", value = "三级分类")
    private String busiCatalog3;

    /**
     * 业务状态
     */
    @ApiModelProperty(name = "busiStatus", value = "业务状态 成功|失败")
    private String busiStatus;


    /**
     * 关键词
     */
    @ApiModelProperty(name = "keywords", value = "关键词")
    private String keywords;

    /**
     * 是否热点问题
     */
    @ApiModelProperty(name = "isHot", value = "热点问题 是|否")
    private String isHot;

    /**
     * 是否新问题
     */
    @ApiModelProperty(name = "isNew", value = "新问题 是|否")
    private String isNew;

    /**
     * 是否重点业务
     */
    @ApiModelProperty(name = "isImportant", value = "重点业务 是|否")
    private String isImportant;

    /**
     * 是否生成工单
     */
    @ApiModelProperty(name = "isGenWorkOrder", value = "广义工单 是|否")
    private String isGenWorkOrder;

    /**
     * 分析状态
     */
    @ApiModelProperty(name = "analyseStatus", value = "挖掘结果")
    private String analyseStatus;

    /**
     * 分析原因
     */
    @ApiModelProperty(name = "analyseReason", value = "问题原因")
    private String analyseReason;

    /**
     * 通话摘要
     */
    @ApiModelProperty(name = "sessionSummary", value = "会话摘要")
    private String sessionSummary;


    /**
     * 省份
     */
    @ApiModelProperty(name = "provinceName", value = "省份")
    private String provinceName;

    /**
     * 省份编码
     */
    @ApiModelProperty(name = "provinceName", value = "省份")
    private String provinceCode;

    /**
     * 地市
     */
    @ApiModelProperty(name = "cityName", value = "地市")
    private String cityName;
    /**
     * 地市编码
     */
    @ApiModelProperty(name = "cityCode", value = "地市编码")
    private String cityCode;

    /**
     * 用户地址
     */
    @ApiModelProperty(name = "userAddr", value = "用户地址")
    private String userAddr;

    /**
     * 用户信息
     */
    @ApiModelProperty(name = "userInfo", value = "用户信息")
    private String userInfo;

    /**
     * 套餐信息
     */
    @ApiModelProperty(name = "phonePackage", value = "用户套餐")
    private String phonePackage;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(name = "createTime", value = "创建时间")
    private Date createTime;

    /**
     * 会话详情
     */
    @ApiModelProperty(name = "sessionDetail", value = "会话详情")
    private String sessionDetail;

    /**
     * 客服话术内容
     */
    @ApiModelProperty(name = "answerContent", value = "客服话术内容 用|分割")
    private String answerContent;

    /**
     * 扩展信息
     */
    @ApiModelProperty(name = "extInfo", value = "扩展信息")
    private String extInfo;

}
