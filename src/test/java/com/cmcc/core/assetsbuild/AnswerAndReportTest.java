/*
 * Checks the answer list, the like and unlike counters, the daily business counts, the
 * failed-business report and the hot-question statistics through the Dubbo api. Each test first
 * seeds its table directly with JdbcTemplate, putting rows under both TENANT and OTHER_TENANT so
 * the asserted counts also prove tenant filtering. Responses are read through column, which
 * asserts success before it maps the rows. clearTenants runs before every test, so no test depends
 * on rows left by another or on the order the tests run in.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.ReqInfo;
import com.cmcc.core.assetsbuild.bo.RspList;
import com.cmcc.core.assetsbuild.bo.answer.AnswerBO;
import com.cmcc.core.assetsbuild.bo.answer.LikeAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.answer.QueryAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.busi.BusiCountNumDayBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiCountNumReqBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiFailedReqBO;
import com.cmcc.core.assetsbuild.bo.busi.failed.BusiFailedReportDayBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionReportBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionStatisticsReqBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionStatisticsRspBO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.PARAM_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;

class AnswerAndReportTest extends ServiceTestBase {

    /**
     * Deletes only the two test tenants' rows from the four tables, leaving other data in the
     * shared database alone; without it every count asserted below would grow on each run.
     */
    @BeforeEach
    void clearTenants() {
        for (String table : List.of("answer", "busi_count_num_day", "busi_failed_report_day", "hot_question_report")) {
            jdbc.update("DELETE FROM " + table + " WHERE tenant_id IN (?, ?)", TENANT, OTHER_TENANT);
        }
    }

    /**
     * Returns the new row's id by reading MAX(answer_id), which holds only while answer_id
     * increases and nothing else inserts answers at the same time.
     */
    private long answer(long tenantId, String typeCode, String content, String createTime) {
        jdbc.update("INSERT INTO answer (tenant_id, answer_type_code, answer_content, create_time) VALUES (?, ?, ?, ?)",
                tenantId, typeCode, content, createTime);
        return jdbc.queryForObject("SELECT MAX(answer_id) FROM answer", Long.class);
    }

    /**
     * Asserting success first makes a failed call report its response code instead of failing
     * later on missing rows.
     */
    private static <T, K> List<K> column(RspList<T> rsp, Function<T, K> getter) {
        assertEquals(RSP_SUCCESS, rsp.getRspCode());
        return rsp.getRows().stream().map(getter).collect(Collectors.toList());
    }

    @Test
    void answerPageFiltersCountsAndHoldsOnlyTheAskedPage() throws Exception {
        // Only first, second and third are TENANT rows of type fee; the broadband row and the
        // OTHER_TENANT row must be filtered out, which gives the count of 3.
        long first = answer(TENANT, "fee", "您好 资费说明", "2020-05-01 10:00:00");
        long second = answer(TENANT, "fee", "您好 套餐", "2020-05-02 10:00:00");
        long third = answer(TENANT, "fee", "宽带", "2020-05-03 10:00:00");
        answer(TENANT, "broadband", "您好 宽带", "2020-05-04 10:00:00");
        answer(OTHER_TENANT, "fee", "您好", "2020-05-02 10:00:00");

        QueryAnswerReqBO query = new QueryAnswerReqBO();
        query.setAnswerTypeCode("fee");
        ReqInfo<QueryAnswerReqBO> info = req(TENANT, query);
        // The rows come newest create_time first (third, second, first), so page 2 with a limit of
        // 1 holds only second.
        info.setLimit(1);
        info.setPage(2);
        RspList<AnswerBO> page = api().getAnswerListByPage(info);
        // The count is every match (3), not the single row on the page.
        assertEquals(3, page.getCount());
        assertEquals(List.of(second), column(page, AnswerBO::getAnswerId));
        // The export takes a request with no limit set, and its sheet holds all three matching
        // rows below the header.
        assertEquals(3, SessionSearchTest.exportedRows(api().exportAnswers(req(TENANT, query))));

        info.setLimit(10);
        info.setPage(1);
        // Among TENANT's fee rows only first and second contain 您好; the broadband row also
        // contains it but has the wrong type.
        query.setKeywords("您好");
        assertEquals(List.of(second, first), column(api().getAnswerListByPage(info), AnswerBO::getAnswerId));
        query.setKeywords(null);
        // Both bounds are inclusive: second sits exactly on the start and third exactly on the
        // end, and both are kept while first drops out.
        query.setStartTime(EsSessions.time("2020-05-02 10:00:00"));
        query.setEndTime(EsSessions.time("2020-05-03 10:00:00"));
        assertEquals(List.of(third, second), column(api().getAnswerListByPage(info), AnswerBO::getAnswerId));
    }

    @Test
    void likeAndDislikeEachAddOneToTheirOwnCount() {
        long liked = answer(TENANT, "fee", "a", "2020-05-01 10:00:00");
        long untouched = answer(TENANT, "fee", "b", "2020-05-01 10:00:00");
        long foreign = answer(OTHER_TENANT, "fee", "c", "2020-05-01 10:00:00");
        LikeAnswerReqBO like = new LikeAnswerReqBO();
        like.setAnswerId(liked);
        // Two likes and one unlike on the same answer must read back as "2/1", while the untouched
        // answer stays "0/0".
        assertEquals(RSP_SUCCESS, api().likeAnswer(req(TENANT, like)).getRspCode());
        assertEquals(RSP_SUCCESS, api().likeAnswer(req(TENANT, like)).getRspCode());
        assertEquals(RSP_SUCCESS, api().unLikeAnswer(req(TENANT, like)).getRspCode());
        String counts = "SELECT CONCAT(like_count, '/', unlike_count) FROM answer WHERE answer_id = ?";
        assertEquals("2/1", jdbc.queryForObject(counts, String.class, liked));
        assertEquals("0/0", jdbc.queryForObject(counts, String.class, untouched));

        // An answer of another tenant cannot be liked: the call gives RSP_ERROR and the foreign
        // row's counts stay at zero.
        like.setAnswerId(foreign);
        assertEquals(RSP_ERROR, api().likeAnswer(req(TENANT, like)).getRspCode());
        assertEquals("0/0", jdbc.queryForObject(counts, String.class, foreign));
        // A missing answerId is refused as PARAM_ERROR before any row is touched.
        like.setAnswerId(null);
        assertEquals(PARAM_ERROR, api().unLikeAnswer(req(TENANT, like)).getRspCode());
    }

    @Test
    void dayCountsComeInDateOrderAndThePieSumsOnlyItsSevenDays() {
        // For TENANT and type 工单, only 1 on 20200501 and 2 on 20200507 lie within the queried
        // range, which shows both ends are inclusive; 20200430, 20200508 and the OTHER_TENANT row
        // fall outside.
        Object[][] days = {{TENANT, "工单", 5, "20200430"}, {TENANT, "工单", 1, "20200501"}, {TENANT, "工单", 2, "20200507"},
                {TENANT, "工单", 100, "20200508"}, {TENANT, "其他", 4, "20200503"}, {OTHER_TENANT, "工单", 50, "20200503"}};
        for (Object[] day : days) {
            jdbc.update("INSERT INTO busi_count_num_day (tenant_id, count_type, count_num, count_date) VALUES (?, ?, ?, ?)", day);
        }
        QueryBusiCountNumReqBO query = new QueryBusiCountNumReqBO();
        query.setStartDate("20200501");
        query.setEndDate("20200507");
        query.setCountType("工单");
        RspList<BusiCountNumDayBO> counts = api().getBusiCountNumDays(req(TENANT, query));
        // Day labels are month and day without year or padding, e.g. 20200501 becomes 5月1日.
        assertEquals(List.of("5月1日", "5月7日"), column(counts, BusiCountNumDayBO::getDayFormat));
        assertEquals(List.of(1, 2), column(counts, BusiCountNumDayBO::getCountNum));

        // The pie sums each count type over the same seven days regardless of countType: 工单 1 + 2
        // = 3 and 其他 4, leaving out the 5 on 20200430 and the 100 on 20200508.
        RspList<BusiCountNumDayBO> pie = api().workOrderLast7dCount(req(TENANT, query));
        Map<String, Integer> sums = pie.getRows().stream()
                .collect(Collectors.toMap(BusiCountNumDayBO::getCountType, BusiCountNumDayBO::getCountNum));
        assertEquals(Map.of("工单", 3, "其他", 4), sums);
    }

    @Test
    void failedListPagesWithRatiosOverTheWholeMatch() {
        // On 20200505 TENANT has A 1, B 3 and C 4 failures, a total of 8; D is on another day and
        // E belongs to another tenant.
        Object[][] rows = {{TENANT, "A", 1, 12.34, "20200505"}, {TENANT, "B", 3, null, "20200505"},
                {TENANT, "C", 4, 60.0, "20200505"}, {TENANT, "D", 100, 1.0, "20200506"}, {OTHER_TENANT, "E", 50, 1.0, "20200505"}};
        for (Object[] row : rows) {
            jdbc.update("INSERT INTO busi_failed_report_day (tenant_id, busi_name, failed_count, avg_call_sec, report_day) "
                    + "VALUES (?, ?, ?, ?, ?)", row);
        }
        QueryBusiFailedReqBO query = new QueryBusiFailedReqBO();
        query.setReportDay("20200505");
        ReqInfo<QueryBusiFailedReqBO> info = req(TENANT, query);
        info.setLimit(2);
        RspList<BusiFailedReportDayBO> first = api().getBusiFailedPageList(info);
        assertEquals(3, first.getCount());
        // Rows are ordered by failed count descending: C 4/8 = 50.0% and B 3/8 = 37.5%.
        assertEquals(List.of("50.0%", "37.5%"), column(first, BusiFailedReportDayBO::getFailedRatio));
        info.setPage(2);
        BusiFailedReportDayBO last = api().getBusiFailedPageList(info).getRows().get(0);
        // A 1/8 = 12.5% proves the ratio is taken over the whole match and not over the one-row
        // page, which would give 100.0%.
        assertEquals("12.5%", last.getFailedRatio());
        assertEquals("12.3 s", last.getAvgCallSec());
    }

    @Test
    void hotQuestionsGroupUnderTheirQuestionWithRatiosOverTheDay() {
        // TENANT's 20200505 rows total 3 + 1 + 4 = 8; the 20200504 row and the OTHER_TENANT row
        // are excluded from both the groups and the total.
        Object[][] rows = {{TENANT, "资费问题", "月租高", 3, "20200505"}, {TENANT, "资费问题", "流量贵", 1, "20200505"},
                {TENANT, "套餐问题", "换套餐", 4, "20200505"}, {TENANT, "套餐问题", "前一天", 9, "20200504"},
                {OTHER_TENANT, "资费问题", "其他租户", 8, "20200505"}};
        for (Object[] row : rows) {
            jdbc.update("INSERT INTO hot_question_report (tenant_id, call_question, question_reason, question_count, "
                    + "report_day) VALUES (?, ?, ?, ?, ?)", row);
        }
        HotQuestionStatisticsReqBO query = new HotQuestionStatisticsReqBO();
        query.setCountDate("20200505");
        RspList<HotQuestionStatisticsRspBO> rsp = api().hotQuestionStatistics(req(TENANT, query));
        assertEquals(2, rsp.getCount());
        Map<String, List<String>> ratios = rsp.getRows().stream().collect(Collectors.toMap(
                HotQuestionStatisticsRspBO::getCallQuestion, group -> group.getQuestionReasons().stream()
                        .map(r -> r.getQuestionReason() + " " + r.getQuestionRatio()).collect(Collectors.toList())));
        // Each reason's ratio is its share of the day's total without a percent sign (3/8 = 37.5,
        // 1/8 = 12.5, 4/8 = 50.0), and within a group reasons come in descending count order.
        assertEquals(Map.of("资费问题", List.of("月租高 37.5", "流量贵 12.5"), "套餐问题", List.of("换套餐 50.0")), ratios);

        query.setCountDate(null);
        // A missing countDate is refused as PARAM_ERROR.
        assertEquals(PARAM_ERROR, api().hotQuestionStatistics(req(TENANT, query)).getRspCode());
    }
}
