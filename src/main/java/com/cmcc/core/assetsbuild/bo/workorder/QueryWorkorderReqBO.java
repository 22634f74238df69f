package com.cmcc.core.assetsbuild.bo.workorder;

import com.cmcc.core.assetsbuild.bo.session.QuerySessionReqBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工单 查询请求体: the session query's filters; the work-order search fixes isGenWorkOrder itself.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryWorkorderReqBO extends QuerySessionReqBO {
}
