/*
 * Paging, user and index-name fields shared by search requests; unlike ReqInfo, page and limit
 * default to 0.
 */
package com.cmcc.core.assetsbuild.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class EsQueryCommReqBO implements Serializable {
    //当前页
    private int page;
    //每页记录数
    private int limit;
    //请求的用户ID
    private String userId;
    //初始化工单数据
    private Integer initData;
    //检索名称
    private String indiceName;
}
