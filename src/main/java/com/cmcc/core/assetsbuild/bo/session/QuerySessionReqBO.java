/*
 * Filters for the session list and export. busiName goes to the search template as given, and a
 * blank value drops that filter.
 */
package com.cmcc.core.assetsbuild.bo.session;

import com.cmcc.core.assetsbuild.bo.broadband.QueryBroadbandReqBO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会话 查询请求体: the broadband query's filters plus busiName.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QuerySessionReqBO extends QueryBroadbandReqBO {

    @ApiModelProperty(name = "busiName", value = "业务类型", example = "宽带营销")
    private String busiName;
}
