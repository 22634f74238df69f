/*
 * Holds shared response codes, message strings and the temp directory path. TEMP_PATH is read from
 * the java.io.tmpdir system property once, when the class is initialized.
 */
package com.cmcc.core.assetsbuild.bo.constants;

public class BaseConstants {

    //响应码
    public final static String RSP_SUCCESS = "0000";//请求成功状态码
    public static final String PARAM_ERROR = "6666"; //参数错误状态码
    public final static String RSP_ERROR_NET = "7777";//网络异常状态码
    public final static String RSP_ERROR = "8888";//其他错误状态码

    public final static String RSP_ERROR_AUTH = "9999";//认证异常状态码


    public static final String RSP_ERROR_MSG = "ERROR";//请求失败

    //微信支付结果
    public static final String WX_PAY_SUCCESS = "SUCCESS";//支付成功

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private BaseConstants(){}

    /**
     * 临时目录
     */
    public static final String TEMP_PATH=System.getProperty("java.io.tmpdir") ;
}
