/*
 * Home-page statistics row pairing a business name with its call count; Lombok generates
 * accessors.
 */
package com.cmcc.core.assetsbuild.bo.session;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "首页话务统计", description = "首页话务统计")
@Data
public class SessionCountRsp implements Serializable {
    @ApiModelProperty(name = "busiName", value = "业务名称", example = "宽带办理")
    private String busiName;
    /**
     * A primitive int, so an unset count reads as 0 rather than null.
     */
    @ApiModelProperty(name = "countNum", value = "话务数量", example = "1")
    private int countNum;
}
