package com.cmcc.core.assetsbuild.bo.workorder;

import com.cmcc.core.assetsbuild.bo.session.SessionCountReq;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工单量统计入参: the callTime range of SessionCountReq.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkOrderCountReqBO extends SessionCountReq {
}
