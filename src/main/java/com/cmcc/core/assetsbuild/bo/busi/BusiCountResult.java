/*
 * Pairs a tenant ID with a count; the primitive int count defaults to zero, never null.
 */
package com.cmcc.core.assetsbuild.bo.busi;

import lombok.Data;

import java.io.Serializable;

/**
 * @类描述：租户统计结果
 */
@Data
public class BusiCountResult implements Serializable {

    private Long tenantId;
    private int countNum;


}
