/*
 * Holds values shared across the asset-building code: a cache key prefix, index and type names,
 * business names, search URI labels, and quality-check labels with a matching threshold.
 */
package com.cmcc.core.assetsbuild.bo.constants;

public class CoreAssetsBuildConstants {

    public static final String SEARCH_CACHE_KEY = "SEARCH_CACHE_LIST_";//分页搜索key

    public static String INDEX_NAME = "core_assets_build";//坐席助手
    public static String SESSION_INFO_TYPE = "user_session_info";//坐席助手
    public static final String BROADBAND_BUSI_NAME = "宽带营销"; //宽带营销
    public static final String CHANGE_PHONE_SERVICE = "携号转网"; //携号转网
    /**
     * Yes is held as text, not as a boolean, so any match against it must use this exact string.
     */
    public static final String IS_GEN_WORKORDER = "是"; //是生成工单
    public static final String INDICE_SESSION_SEARCH = "userSessionSearch";//记录搜索请求的URI
    public static final String INDICE_BROADBAND_SEARCH = "broadbandSearch";//记录搜索请求的URI
    public static final String INDICE_WORKORDER_SEARCH = "workorderSearch";//记录搜索请求的URI


    public static final String ANALYSE_NORMAL = "normal"; //质检正常
    public static final String ANALYSE_ABNORMAL = "abnormal"; //质检异常
    /**
     * This is the threshold for an approximate hit, kept next to the normal and abnormal
     * quality-check labels.
     */
    public static final double ANALYSE_SCORE = 0.6;//近似命中度

}
