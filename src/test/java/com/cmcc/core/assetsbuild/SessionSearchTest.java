/*
 * Tests the Elasticsearch session search and its broadband and work-order variants, the page
 * cache, the cache sweeper thread and the Excel exports. Before each test the index is reset to
 * five documents, ids 1 to 5, one day apart, so newest-first order is 5 down to 1. sessions() sets
 * initData to 1 on every query, which the cache test shows makes a fresh search instead of a
 * cached read. exportedRows is also used by AnswerAndReportTest for the answer export.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.ReqInfo;
import com.cmcc.core.assetsbuild.bo.Rsp;
import com.cmcc.core.assetsbuild.bo.RspList;
import com.cmcc.core.assetsbuild.bo.broadband.QueryBroadbandReqBO;
import com.cmcc.core.assetsbuild.bo.constants.EsSearchDataCache;
import com.cmcc.core.assetsbuild.bo.session.EsUserSessionBO;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionReqBO;
import com.cmcc.core.assetsbuild.bo.workorder.QueryWorkorderReqBO;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.PARAM_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class SessionSearchTest extends ServiceTestBase {

    @BeforeEach
    void indexSessions() {
        // Field values are chosen so that every filter below selects a different subset, and the
        // keyword texts land in different text fields according to their id.
        EsSessions.reset(
                EsSessions.doc(1, "2020-05-01 10:00:00", "宽带营销", "资费争议", "成功", "处理成功", "用户刚需", "是", "用户想给宽带提速"),
                EsSessions.doc(2, "2020-05-02 10:00:00", "携号转网", "携转咨询", "失败", "未识别", "其他", "否", "用户要求携号转网"),
                EsSessions.doc(3, "2020-05-03 10:00:00", "宽带营销", "资费争议", "失败", "处理成功", "价格", "否", "您好 请问宽带多少钱"),
                EsSessions.doc(4, "2020-05-04 10:00:00", "套餐变更", "套餐咨询", "成功", "待处理", "用户刚需", "是", "您好 我要换套餐"),
                EsSessions.doc(5, "2020-05-05 10:00:00", "宽带营销", "宽带咨询", "成功", "待处理", "其他", "是", "宽带装机"));
    }

    private static List<Long> ids(RspList<EsUserSessionBO> rsp) {
        assertEquals(RSP_SUCCESS, rsp.getRspCode());
        return rsp.getRows().stream().map(EsUserSessionBO::getAutoId).collect(Collectors.toList());
    }

    private static List<Long> sessions(Consumer<QuerySessionReqBO> filter) {
        QuerySessionReqBO query = new QuerySessionReqBO();
        query.setInitData(1);
        filter.accept(query);
        return ids(api().getSessionListFromEs(req(TENANT, query)));
    }

    @Test
    void eachFilterNarrowsTheSessionsNewestFirst() {
        assertEquals(List.of(5L, 4L, 3L, 2L, 1L), sessions(q -> { }));
        // The end is inclusive: doc 3 sits exactly at 2020-05-03 10:00:00 and is returned together
        // with doc 2.
        assertEquals(List.of(3L, 2L), sessions(q -> {
            q.setStartTime(EsSessions.time("2020-05-02 00:00:00"));
            q.setEndTime(EsSessions.time("2020-05-03 10:00:00"));
        }));
        // 您好 appears in doc 3 (text in sessionDetail) and doc 4 (text in keywords), so the keyword
        // search covers both fields.
        assertEquals(List.of(4L, 3L), sessions(q -> q.setKeywords("您好")));
        // Only doc 1 matches 宽带提速, although docs 3 and 5 also contain 宽带.
        assertEquals(List.of(1L), sessions(q -> q.setKeywords("宽带提速")));
        assertEquals(List.of(3L, 1L), sessions(q -> q.setCallQuestion("资费争议")));
        assertEquals(List.of(5L, 3L, 1L), sessions(q -> q.setBusiName("宽带营销")));
        assertEquals(List.of(3L, 2L), sessions(q -> q.setBusiStatus("失败")));
        assertEquals(List.of(3L, 1L), sessions(q -> q.setAnalyseStatus("处理成功")));
        assertEquals(List.of(4L, 1L), sessions(q -> q.setAnalyseReason("用户刚需")));

        // With no filter, page 2 at a limit of 2 holds the third and fourth newest, 3 and 2, while
        // the count stays at all 5 matches.
        ReqInfo<QuerySessionReqBO> page = req(TENANT, new QuerySessionReqBO());
        page.getReqData().setInitData(1);
        page.setPage(2);
        page.setLimit(2);
        RspList<EsUserSessionBO> second = api().getSessionListFromEs(page);
        assertEquals(5, second.getCount());
        assertEquals(List.of(3L, 2L), ids(second));

        assertEquals(PARAM_ERROR, api().getSessionListFromEs(req(TENANT, null)).getRspCode());
    }

    @Test
    void broadbandAndWorkOrdersFixTheirOwnFilter() {
        QueryBroadbandReqBO broadband = new QueryBroadbandReqBO();
        broadband.setInitData(1);
        // Neither request sets a filter, yet broadband returns only the 宽带营销 docs and work orders
        // only the docs with isGenWorkOrder 是.
        assertEquals(List.of(5L, 3L, 1L), ids(api().getBroadbandListFromEs(req(TENANT, broadband))));
        QueryWorkorderReqBO workOrders = new QueryWorkorderReqBO();
        workOrders.setInitData(1);
        assertEquals(List.of(5L, 4L, 1L), ids(api().getWorkorderListFromEs(req(TENANT, workOrders))));
    }

    @Test
    void laterPagesComeFromTheCacheUntilInitData() {
        ReqInfo<QuerySessionReqBO> info = req(TENANT, new QuerySessionReqBO());
        info.setUserId("cache-user");
        info.setLimit(2);
        info.getReqData().setInitData(1);
        assertEquals(List.of(5L, 4L), ids(api().getSessionListFromEs(info)));

        // Doc 6 is indexed after the first page was fetched; without initData, page 2 still
        // reports 5 and returns 3 and 2, so it came from the cache.
        EsSessions.add(EsSessions.doc(6, "2020-05-06 10:00:00", "宽带营销", "宽带咨询", "成功", "待处理", "其他", "是", "新会话"));
        info.getReqData().setInitData(null);
        info.setPage(2);
        RspList<EsUserSessionBO> cached = api().getSessionListFromEs(info);
        assertEquals(5, cached.getCount());
        assertEquals(List.of(3L, 2L), ids(cached));

        // Setting initData again searches afresh and picks up doc 6: count 6, newest first.
        info.getReqData().setInitData(1);
        info.setPage(1);
        RspList<EsUserSessionBO> fresh = api().getSessionListFromEs(info);
        assertEquals(6, fresh.getCount());
        assertEquals(List.of(6L, 5L), ids(fresh));
    }

    @Test
    void theCacheSweeperEndsWhenItsThreadIsInterrupted() throws InterruptedException {
        // ClearCacheData runs on its own thread; once interrupted it must end within 5 seconds,
        // and making it a daemon keeps it from holding the JVM open if it does not.
        Thread sweeper = new Thread(EsSearchDataCache::ClearCacheData);
        sweeper.setDaemon(true);
        sweeper.start();
        sweeper.interrupt();
        sweeper.join(5000);
        assertFalse(sweeper.isAlive());
    }

    @Test
    void exportsWriteEveryMatchUnderAHeaderRow() throws Exception {
        QuerySessionReqBO broadband = new QuerySessionReqBO();
        broadband.setBusiName("宽带营销");
        // The busiName filter matches docs 1, 3 and 5; the work-order export, with no filter set,
        // writes docs 1, 4 and 5.
        assertEquals(3, exportedRows(api().exportExcelBySearch(req(TENANT, broadband))));
        assertEquals(3, exportedRows(api().exportWorkOrder(req(TENANT, new QueryWorkorderReqBO()))));
    }

    /** Opens the exported file and answers its number of records below the header row. */
    static int exportedRows(Rsp<?> rsp) throws Exception {
        assertEquals(RSP_SUCCESS, rsp.getRspCode());
        // The response data is the path of the written file.
        try (XSSFWorkbook book = new XSSFWorkbook(new File((String) rsp.getData()))) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals(false, sheet.getRow(0).getCell(0).getStringCellValue().isEmpty());
            // getLastRowNum is zero-based, so with the header at row 0 it equals the number of
            // records below it.
            return sheet.getLastRowNum();
        }
    }
}
