/*
 * Request body holding the single key used to look up one call record; Lombok @Data generates its
 * accessors.
 */
package com.cmcc.core.assetsbuild.bo.session;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(value = "话务检索", description = "话务检索接口入参")
@Data
public class QuerySessionDetailReqBO implements Serializable {
    @ApiModelProperty(name = "autoId", value = "话务主键", example = "1001")
    private Long autoId;
}
