/*
 * Tests the session detail read from the user_session table and the session and work-order counts
 * read from the Elasticsearch index. session builds its INSERT by reflection over SessionRspBO's
 * declared fields, so the detail test can check that every field round-trips without naming the
 * columns. The count test indexes six documents placed at and just around the edges of a range and
 * checks per-business counts for three calls.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.Rsp;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionDetailReqBO;
import com.cmcc.core.assetsbuild.bo.session.SessionCountReq;
import com.cmcc.core.assetsbuild.bo.session.SessionCountRsp;
import com.cmcc.core.assetsbuild.bo.session.SessionRspBO;
import com.cmcc.core.assetsbuild.bo.workorder.WorkOrderCountReqBO;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.PARAM_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;

class SessionDetailAndCountTest extends ServiceTestBase {

    /** The value that the row holds for a field: text of its name, a fixed time or a number. */
    private static Object value(Field field) {
        // String fields get text derived from their own name's hash, so different fields hold
        // different values; Date fields get one fixed time. Every other field gets Integer 60, so
        // the equality check in the detail test passes only for fields that read back as Integer.
        return field.getType() == String.class ? Integer.toHexString(field.getName().hashCode())
                : field.getType() == Date.class ? EsSessions.time("2020-05-05 10:00:00") : 60;
    }

    /** Puts a user_session row whose every column holds its field's value. */
    private void session(long autoId, long tenantId) {
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Field field : SessionRspBO.class.getDeclaredFields()) {
            // Maps a camelCase field name to a snake_case column, e.g. callTime to call_time.
            columns.add(field.getName().replaceAll("([A-Z])", "_$1").toLowerCase());
            values.add(value(field));
        }
        // Overwrites the first two values, which relies on autoId and tenantId being the first two
        // declared fields; the detail test skips those same two by name.
        values.set(0, autoId);
        values.set(1, tenantId);
        jdbc.update("INSERT INTO user_session (" + String.join(", ", columns) + ") VALUES ("
                + columns.stream().map(c -> "?").collect(Collectors.joining(", ")) + ")", values.toArray());
    }

    @Test
    void detailReturnsEveryColumnOfTheTenantsRowOnly() throws Exception {
        // Removes rows left from earlier runs so that each id has exactly the one row inserted
        // next.
        jdbc.update("DELETE FROM user_session WHERE auto_id IN (9001, 9002)");
        session(9001, TENANT);
        session(9002, OTHER_TENANT);

        QuerySessionDetailReqBO query = new QuerySessionDetailReqBO();
        query.setAutoId(9001L);
        Rsp<SessionRspBO> rsp = api().getSessionDetail(req(TENANT, query));
        assertEquals(RSP_SUCCESS, rsp.getRspCode());
        for (Field field : SessionRspBO.class.getDeclaredFields()) {
            field.setAccessible(true);
            // autoId and tenantId hold the overwritten values rather than value(field), so they
            // are left out here and autoId is checked on its own below.
            if (!field.getName().equals("autoId") && !field.getName().equals("tenantId")) {
                assertEquals(value(field), field.get(rsp.getData()), field.getName());
            }
        }
        assertEquals(9001L, rsp.getData().getAutoId());

        query.setAutoId(9002L);
        // Row 9002 belongs to OTHER_TENANT, so TENANT gets RSP_ERROR instead of its data.
        assertEquals(RSP_ERROR, api().getSessionDetail(req(TENANT, query)).getRspCode());
        query.setAutoId(null);
        assertEquals(PARAM_ERROR, api().getSessionDetail(req(TENANT, query)).getRspCode());
        // Both a null autoId and null request data are refused as PARAM_ERROR.
        assertEquals(PARAM_ERROR, api().getSessionDetail(req(TENANT, null)).getRspCode());
    }

    private static Map<String, Integer> byBusiName(List<SessionCountRsp> counts) {
        return counts.stream().collect(Collectors.toMap(SessionCountRsp::getBusiName, SessionCountRsp::getCountNum));
    }

    @Test
    void countsAgreeWithTheDocumentsInTheRange() {
        // The range is 2020-05-01 00:00:00 to 2020-05-05 00:00:00: docs 1 and 4 sit exactly on its
        // bounds and are counted, while docs 5 and 6 lie one second outside and are not.
        EsSessions.reset(
                EsSessions.doc(1, "2020-05-01 00:00:00", "宽带营销", "q", "成功", "s", "r", "是", "t"),
                EsSessions.doc(2, "2020-05-02 10:00:00", "宽带营销", "q", "成功", "s", "r", "否", "t"),
                EsSessions.doc(3, "2020-05-03 10:00:00", "携号转网", "q", "成功", "s", "r", "是", "t"),
                EsSessions.doc(4, "2020-05-05 00:00:00", "宽带营销", "q", "成功", "s", "r", "是", "t"),
                EsSessions.doc(5, "2020-05-05 00:00:01", "宽带营销", "q", "成功", "s", "r", "是", "t"),
                EsSessions.doc(6, "2020-04-30 23:59:59", "携号转网", "q", "成功", "s", "r", "是", "t"));
        WorkOrderCountReqBO range = new WorkOrderCountReqBO();
        range.setStartTime(EsSessions.time("2020-05-01 00:00:00"));
        range.setEndTime(EsSessions.time("2020-05-05 00:00:00"));

        // Within the range 宽带营销 has docs 1, 2 and 4 and 携号转网 has doc 3; the cast makes req build
        // the ReqInfo<SessionCountReq> that getSessionCountList takes.
        assertEquals(Map.of("宽带营销", 3, "携号转网", 1), byBusiName(api().getSessionCountList(req(TENANT, (SessionCountReq) range)).getRows()));
        // Only docs 1, 3 and 4 in the range have isGenWorkOrder 是, giving 3.
        assertEquals(3, api().getWorkerOrderCount(req(TENANT, range)).getData());
        Rsp<?> workOrders = api().workOrderCountReqInfo(req(TENANT, range));
        assertEquals(RSP_SUCCESS, workOrders.getRspCode());
        @SuppressWarnings("unchecked")
        List<SessionCountRsp> perBusiName = (List<SessionCountRsp>) workOrders.getData();
        // Split by business, those work orders are 宽带营销 docs 1 and 4 (2) and 携号转网 doc 3 (1).
        assertEquals(Map.of("宽带营销", 2, "携号转网", 1), byBusiName(perBusiName));

        // Each of the three count calls refuses null request data as PARAM_ERROR.
        assertEquals(PARAM_ERROR, api().getSessionCountList(req(TENANT, null)).getRspCode());
        assertEquals(PARAM_ERROR, api().getWorkerOrderCount(req(TENANT, null)).getRspCode());
        assertEquals(PARAM_ERROR, api().workOrderCountReqInfo(req(TENANT, null)).getRspCode());
    }
}
