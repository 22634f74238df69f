/*
 * Generic request envelope where tenant, user and paging travel beside a typed reqData body, with
 * Lombok @Data supplying accessors, equals, hashCode and toString.
 */
package com.cmcc.core.assetsbuild.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 定制入参类
 */
@Data
public class ReqInfo<T> implements Serializable {

    @ApiModelProperty(name = "tenantId", value = "租户ID", required = true, example = "10000")
    private Long tenantId;

    @ApiModelProperty(name = "userId", value = "用户ID", required = true, example = "100")
    private String userId;

    /**
     * Defaults to page 1 with 10 rows when the caller leaves them unset.
     */
    @ApiModelProperty(name = "limit", value = "每页记录数-默认10条", required = true, example = "10")
    private int limit = 10;

    @ApiModelProperty(name = "page", value = "当前页码", required = true, example = "1")
    private int page = 1;

    @ApiModelProperty(name = "data", value = "封装的入参", required = false)
    private T reqData;
}
