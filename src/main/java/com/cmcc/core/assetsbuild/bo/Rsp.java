/*
 * Generic single-result envelope: rspCode and rspDesc carry the outcome and data carries the
 * payload. The service builds it with the two-argument constructor and then calls setData; Lombok
 * @Data supplies the accessors, equals, hashCode and toString.
 */
package com.cmcc.core.assetsbuild.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(value = "服务返回结果", description = "封装服务返回单个结果")
public class Rsp<T> implements Serializable {

    @ApiModelProperty(name = "rspCode", value = "业务返回编码", required = true, example = "0000")
    private String rspCode;

    @ApiModelProperty(name = "rspDesc", value = "业务返回描述", required = true, example = "执行成功")
    private String rspDesc;

    @ApiModelProperty(name = "data", value = "服务返回数据")
    private T data;

    public Rsp() {
    }

    public Rsp(String rspCode, String rspDesc) {
        this.rspCode = rspCode;
        this.rspDesc = rspDesc;
    }
}
