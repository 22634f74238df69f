/*
 * Paged response holding a result code and description, the total record count and one page of
 * rows.
 */
package com.cmcc.core.assetsbuild.bo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

@Data
@ApiModel(value = "服务返回结果", description = "封装服务返回结果")
public class RspList<T> implements Serializable {

    @ApiModelProperty(name = "rspCode", value = "业务返回编码", required = true, example = "0000")
    private String rspCode;

    @ApiModelProperty(name = "rspDesc", value = "业务返回描述", required = true, example = "执行成功")
    private String rspDesc;

    @ApiModelProperty(name = "count", value = "分页总记录", required = true)
    private long count;

    /**
     * Defaults to an immutable empty list, so adding to it throws UnsupportedOperationException;
     * supply a new list through setRows instead.
     */
    @ApiModelProperty(name = "data", value = "服务返回数据", required = true)
    private List<T> rows = Collections.emptyList();


    public RspList() {
    }

    /**
     * Leaves count at 0 and rows empty, suiting a result that carries only a code and description.
     */
    public RspList(String rspCode, String rspDesc) {
        this.rspCode = rspCode;
        this.rspDesc = rspDesc;
    }
}
