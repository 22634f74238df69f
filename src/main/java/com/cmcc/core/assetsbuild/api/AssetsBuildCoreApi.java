/*
 * Declares the service contract for the assets-build queries: list, count, detail, like/unlike and
 * export calls over broadband, business, answer, hot-question, session and work-order data. Every
 * method takes a ReqInfo, which carries tenant, user and paging values plus a typed request body.
 * Every method returns either an Rsp or an RspList. List calls answer with an RspList whose count
 * is the total number of records and whose rows hold one page, while single results, actions and
 * exports come back in an Rsp.
 */
package com.cmcc.core.assetsbuild.api;

import com.cmcc.core.assetsbuild.bo.ReqInfo;
import com.cmcc.core.assetsbuild.bo.Rsp;
import com.cmcc.core.assetsbuild.bo.RspList;
import com.cmcc.core.assetsbuild.bo.answer.AnswerBO;
import com.cmcc.core.assetsbuild.bo.answer.AnswerTypeRspBO;
import com.cmcc.core.assetsbuild.bo.answer.LikeAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.answer.QueryAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.broadband.QueryBroadbandReqBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiCountNumReqBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiFailedReqBO;
import com.cmcc.core.assetsbuild.bo.busi.failed.BusiFailedReportDayBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionStatisticsReqBO;
import com.cmcc.core.assetsbuild.bo.session.EsUserSessionBO;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionDetailReqBO;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionReqBO;
import com.cmcc.core.assetsbuild.bo.session.SessionCountReq;
import com.cmcc.core.assetsbuild.bo.session.SessionCountRsp;
import com.cmcc.core.assetsbuild.bo.session.SessionRspBO;
import com.cmcc.core.assetsbuild.bo.workorder.QueryWorkorderReqBO;
import com.cmcc.core.assetsbuild.bo.workorder.WorkOrderCountReqBO;

/**
 * Paging comes from the ReqInfo page and limit, which default to 1 and 10, so a caller that sets
 * neither asks for the first page of ten. getAnswerTypeList takes a raw ReqInfo, and
 * getBusiCountNumDays, hotQuestionStatistics and workOrderLast7dCount return a raw RspList, so
 * their request or element types are not fixed by the signature.
 */
public interface AssetsBuildCoreApi {
    /**
     * 查询宽带列表
     *
     * @param info 查询条件
     * @return 宽带列表
     */
    RspList<EsUserSessionBO> getBroadbandListFromEs(ReqInfo<QueryBroadbandReqBO> info);

    /**
     * 查询业务左边看板统计信息
     * @param info 业务ID、起始时间、结束时间
     * @return 业务频次统计图信息
     */
    RspList getBusiCountNumDays(ReqInfo<QueryBusiCountNumReqBO> info);

    /**
     * 业务解析失败列表
     * @param info QueryBusiFailedReqBO
     * @return RspList<BusiFailedReportDayBO>
     */
    RspList<BusiFailedReportDayBO> getBusiFailedPageList(ReqInfo<QueryBusiFailedReqBO> info);

    /**
     * 点赞
     */
    Rsp likeAnswer(ReqInfo<LikeAnswerReqBO> info);

    /**
     * 点踩
     */
    Rsp unLikeAnswer(ReqInfo<LikeAnswerReqBO> info);

    /**
     * 回话搜索列表
     *
     * @param info QueryAnswerReqBO
     */
    RspList<AnswerBO> getAnswerListByPage(ReqInfo<QueryAnswerReqBO> info);

    /**
     * 查询话术分类列表
     */
    RspList<AnswerTypeRspBO> getAnswerTypeList(ReqInfo info);

    /**
     * 导出问过的问题
     */
    Rsp exportAnswers(ReqInfo<QueryAnswerReqBO> info);

    /**
     * 获取数据的统计数量列表
     * @param info 追问请求对象
     * @return 返回对象信息
     */
    RspList hotQuestionStatistics(ReqInfo<HotQuestionStatisticsReqBO> info);


    /**
     * 查询用户会话信息列表
     */
    RspList<EsUserSessionBO> getSessionListFromEs(ReqInfo<QuerySessionReqBO> info);

    /**
     * 导出会话详情
     */
    Rsp exportExcelBySearch(ReqInfo<QuerySessionReqBO> info);

    /**
     * 查询会话详情
     */
    Rsp<SessionRspBO> getSessionDetail(ReqInfo<QuerySessionDetailReqBO> info);

    /**
     * 获取会话统计信息
     *
     * @return 会话统计信息
     */
    RspList<SessionCountRsp> getSessionCountList(ReqInfo<SessionCountReq> info);

    /**
     * 获取工单信息列表
     */
    RspList<EsUserSessionBO> getWorkorderListFromEs(ReqInfo<QueryWorkorderReqBO> info);

    /**
     * 首页工单量
     */
    Rsp<Integer> getWorkerOrderCount(ReqInfo<WorkOrderCountReqBO> info);

    /**
     * 导出工单信息列表
     */
    Rsp exportWorkOrder(ReqInfo<QueryWorkorderReqBO> info);

    /**
     * 工单量统计
     */
    Rsp workOrderCountReqInfo(ReqInfo<WorkOrderCountReqBO> info);

    /**
     * 工单信息首页右边工单量饼图统计
     */
    RspList workOrderLast7dCount(ReqInfo<QueryBusiCountNumReqBO> info);

}
