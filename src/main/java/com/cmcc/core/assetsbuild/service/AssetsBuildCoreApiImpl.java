/*
 * Dubbo provider of the core API. Session lists, counts and exports go to one Elasticsearch index
 * through DSL templates in esmapper/session.xml, and list pages come from a per-user block kept in
 * EsSearchDataCache. Detail, answer and report calls go to MariaDB through JdbcTemplate, and every
 * SQL statement is limited to the request's tenant id. Each public method runs inside guard,
 * usually through list or one, so an exception becomes RSP_ERROR and a missing reqData becomes
 * PARAM_ERROR. createSessionIndex must finish before any search, because it is what assigns
 * esClient.
 */
package com.cmcc.core.assetsbuild.service;

import com.cmcc.core.assetsbuild.api.AssetsBuildCoreApi;
import com.cmcc.core.assetsbuild.bo.EsQueryCommReqBO;
import com.cmcc.core.assetsbuild.bo.ReqInfo;
import com.cmcc.core.assetsbuild.bo.Rsp;
import com.cmcc.core.assetsbuild.bo.RspList;
import com.cmcc.core.assetsbuild.bo.answer.AnswerBO;
import com.cmcc.core.assetsbuild.bo.answer.AnswerTypeRspBO;
import com.cmcc.core.assetsbuild.bo.answer.LikeAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.answer.QueryAnswerReqBO;
import com.cmcc.core.assetsbuild.bo.broadband.QueryBroadbandReqBO;
import com.cmcc.core.assetsbuild.bo.busi.BusiCountNumDayBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiCountNumReqBO;
import com.cmcc.core.assetsbuild.bo.busi.QueryBusiFailedReqBO;
import com.cmcc.core.assetsbuild.bo.busi.failed.BusiFailedReportDayBO;
import com.cmcc.core.assetsbuild.bo.constants.EsSearchDataCache;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionReportBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionStatisticsReqBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionStatisticsRspBO;
import com.cmcc.core.assetsbuild.bo.session.EsSessionSearchRsp;
import com.cmcc.core.assetsbuild.bo.session.EsUserSessionBO;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionDetailReqBO;
import com.cmcc.core.assetsbuild.bo.session.QuerySessionReqBO;
import com.cmcc.core.assetsbuild.bo.session.SessionCountReq;
import com.cmcc.core.assetsbuild.bo.session.SessionCountRsp;
import com.cmcc.core.assetsbuild.bo.session.SessionRspBO;
import com.cmcc.core.assetsbuild.bo.workorder.QueryWorkorderReqBO;
import com.cmcc.core.assetsbuild.bo.workorder.WorkOrderCountReqBO;
import io.swagger.annotations.ApiModelProperty;
import org.apache.dubbo.config.annotation.DubboService;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.frameworkset.elasticsearch.ElasticSearchHelper;
import org.frameworkset.elasticsearch.boot.ElasticSearchBoot;
import org.frameworkset.elasticsearch.client.ClientInterface;
import org.frameworkset.elasticsearch.entity.ESDatas;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.StringUtils;

import javax.annotation.PostConstruct;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.PARAM_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_ERROR;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_ERROR_MSG;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.RSP_SUCCESS;
import static com.cmcc.core.assetsbuild.bo.constants.BaseConstants.TEMP_PATH;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.BROADBAND_BUSI_NAME;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.INDEX_NAME;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.INDICE_BROADBAND_SEARCH;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.INDICE_SESSION_SEARCH;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.INDICE_WORKORDER_SEARCH;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.IS_GEN_WORKORDER;
import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.SEARCH_CACHE_KEY;

/**
 * The service: searches and counts sessions in Elasticsearch, reads answers and daily reports from
 * MariaDB, and writes the Excel exports.
 */
@DubboService
public class AssetsBuildCoreApiImpl implements AssetsBuildCoreApi {

    private static final Logger logger = LoggerFactory.getLogger(AssetsBuildCoreApiImpl.class);

    private static final String SUCCESS_MSG = "执行成功";
    private static final String PARAM_ERROR_MSG = "参数错误";
    /**
     * DSL file that the client is built on; the template names searchSessions, countSessions,
     * countSessionsByBusiName and createSessionIndice are looked up in it.
     */
    private static final String SESSION_DSL = "esmapper/session.xml";
    /** One Elasticsearch block holds this many pages of the request's limit. */
    private static final int PAGES_PER_ES_BLOCK = 10;
    /**
     * Batch size of each scroll request in searchAll, not a cap on how many rows are exported.
     */
    private static final int EXPORT_SCROLL_SIZE = 1000;
    /**
     * Shared by esTime, which formats in UTC, and by exportExcel, which formats in the JVM's
     * default zone.
     */
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** EsUserSessionBO.callTime is written with no timezone, which Jackson takes as UTC. */
    private static final TimeZone ES_TIME_ZONE = TimeZone.getTimeZone("UTC");
    /**
     * yyyyMMdd, the form of count_date and of endDate; DAY_FORMAT turns 20200505 into 5月5日.
     */
    private static final DateTimeFormatter COUNT_DATE = DateTimeFormatter.BASIC_ISO_DATE;
    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("M月d日");

    private final JdbcTemplate jdbcTemplate;
    /**
     * Not final because it is set in createSessionIndex after construction; it is null until then.
     */
    private ClientInterface esClient;

    private final String esHostNames;

    public AssetsBuildCoreApiImpl(JdbcTemplate jdbcTemplate,
                                  @Value("${elasticsearch.rest.hostNames}") String esHostNames) {
        this.jdbcTemplate = jdbcTemplate;
        this.esHostNames = esHostNames;
    }

    /**
     * Boots the Elasticsearch client on elasticsearch.rest.hostNames and makes the session index
     * with its mapping when it is missing.
     */
    @PostConstruct
    public void createSessionIndex() {
        // The client is booted with the host list alone, and this must happen before
        // getConfigRestClientUtil.
        ElasticSearchBoot.boot(Map.of("elasticsearch.rest.hostNames", esHostNames));
        esClient = ElasticSearchHelper.getConfigRestClientUtil(SESSION_DSL);
        // The check makes a restart leave an existing index and its data untouched.
        if (!esClient.existIndice(INDEX_NAME)) {
            esClient.createIndiceMapping(INDEX_NAME, "createSessionIndice");
            logger.info("created index {}", INDEX_NAME);
        }
    }

    /**
     * Lets lambdas call JDBC, Elasticsearch and file APIs that throw checked exceptions.
     */
    @FunctionalInterface
    private interface Call<R> {
        R run() throws Exception;
    }

    /**
     * Runs a call; an exception is logged and answered with RSP_ERROR.
     */
    private static <R> R guard(String name, Call<R> call, R onError) {
        // onError is built by the caller before the call runs, so one error object exists for each
        // request.
        try {
            return call.run();
        } catch (Exception e) {
            logger.error("{} failed", name, e);
            return onError;
        }
    }

    /**
     * A call of a list: reqData null answers PARAM_ERROR and reads nothing.
     */
    private static <T> RspList<T> list(String name, ReqInfo<?> info, Call<RspList<T>> call) {
        // reqData is read inside the guarded lambda, so a null info also lands in guard and
        // answers RSP_ERROR rather than throwing.
        return guard(name, () -> info.getReqData() == null ? new RspList<>(PARAM_ERROR, PARAM_ERROR_MSG) : call.run(),
                new RspList<>(RSP_ERROR, RSP_ERROR_MSG));
    }

    /**
     * A call of one result: reqData null answers PARAM_ERROR and reads nothing.
     */
    private static <T> Rsp<T> one(String name, ReqInfo<?> info, Call<Rsp<T>> call) {
        return guard(name, () -> info.getReqData() == null ? new Rsp<>(PARAM_ERROR, PARAM_ERROR_MSG) : call.run(),
                new Rsp<>(RSP_ERROR, RSP_ERROR_MSG));
    }

    /**
     * count is the total number of matches, which for paged calls is larger than rows.size().
     */
    private static <T> RspList<T> rows(List<T> rows, long count) {
        RspList<T> rsp = new RspList<>(RSP_SUCCESS, SUCCESS_MSG);
        rsp.setRows(rows);
        rsp.setCount(count);
        return rsp;
    }

    private static <T> Rsp<T> data(T data) {
        Rsp<T> rsp = new Rsp<>(RSP_SUCCESS, SUCCESS_MSG);
        rsp.setData(data);
        return rsp;
    }

    // ---------------------------------------------------------------- session search

    @Override
    public RspList<EsUserSessionBO> getSessionListFromEs(ReqInfo<QuerySessionReqBO> info) {
        return list("getSessionListFromEs", info, () -> pageThroughCache(info, INDICE_SESSION_SEARCH,
                sessionFilter(info.getReqData(), info.getReqData().getBusiName(), null)));
    }

    @Override
    public RspList<EsUserSessionBO> getBroadbandListFromEs(ReqInfo<QueryBroadbandReqBO> info) {
        // The business name is always BROADBAND_BUSI_NAME, whatever the request holds.
        return list("getBroadbandListFromEs", info, () -> pageThroughCache(info, INDICE_BROADBAND_SEARCH,
                sessionFilter(info.getReqData(), BROADBAND_BUSI_NAME, null)));
    }

    @Override
    public RspList<EsUserSessionBO> getWorkorderListFromEs(ReqInfo<QueryWorkorderReqBO> info) {
        return list("getWorkorderListFromEs", info, () -> pageThroughCache(info, INDICE_WORKORDER_SEARCH,
                sessionFilter(info.getReqData(), info.getReqData().getBusiName(), IS_GEN_WORKORDER)));
    }

    @Override
    public Rsp exportExcelBySearch(ReqInfo<QuerySessionReqBO> info) {
        // Exports every match through searchAll; page, limit and initData play no part.
        return one("exportExcelBySearch", info, () -> exportExcel("sessions", EsUserSessionBO.class,
                searchAll(sessionFilter(info.getReqData(), info.getReqData().getBusiName(), null))));
    }

    @Override
    public Rsp exportWorkOrder(ReqInfo<QueryWorkorderReqBO> info) {
        return one("exportWorkOrder", info, () -> exportExcel("workorders", EsUserSessionBO.class,
                searchAll(sessionFilter(info.getReqData(), info.getReqData().getBusiName(), IS_GEN_WORKORDER))));
    }

    /**
     * Builds the parameter map for the DSL templates. Only keys that keep a value reach the
     * template, so each absent key drops its filter.
     */
    private static Map<String, Object> sessionFilter(QueryBroadbandReqBO query, String busiName, String isGenWorkOrder) {
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", esTime(query.getStartTime()));
        params.put("endTime", esTime(query.getEndTime()));
        params.put("keywords", query.getKeywords());
        params.put("callQuestion", query.getCallQuestion());
        params.put("busiName", busiName);
        params.put("busiStatus", query.getBusiStatus());
        params.put("analyseStatus", query.getAnalyseStatus());
        params.put("analyseReason", query.getAnalyseReason());
        params.put("isGenWorkOrder", isGenWorkOrder);
        // Every value must be a String or null at this point, or the cast fails; from and size are
        // Integers and are added only later, in pageThroughCache and searchAll.
        params.values().removeIf(value -> !StringUtils.hasText((String) value));
        return params;
    }

    /**
     * Reuses sessionFilter with only the two times set, so all other filters drop out.
     */
    private static Map<String, Object> timeFilter(SessionCountReq query, String isGenWorkOrder) {
        QueryBroadbandReqBO range = new QueryBroadbandReqBO();
        range.setStartTime(query.getStartTime());
        range.setEndTime(query.getEndTime());
        return sessionFilter(range, null, isGenWorkOrder);
    }

    /**
     * A new SimpleDateFormat on each call, because the class is not thread-safe. Example:
     * 2020-05-01 08:00:00 GMT+8 is formatted as "2020-05-01 00:00:00".
     */
    private static String esTime(Date time) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME_PATTERN);
        format.setTimeZone(ES_TIME_ZONE);
        return format.format(time);
    }

    /**
     * Serves the asked page from the user's cached block of esPageSize rows; searches afresh with
     * initData = 1, without an entry, or when the page lies outside the cached block.
     */
    private RspList<EsUserSessionBO> pageThroughCache(ReqInfo<? extends QueryBroadbandReqBO> info,
                                                      String indiceName, Map<String, Object> params) {
        // Collects page, limit, user and initData so the cache key and the block arithmetic below
        // read from one place.
        EsQueryCommReqBO comm = new EsQueryCommReqBO();
        comm.setPage(info.getPage());
        comm.setLimit(info.getLimit());
        comm.setUserId(info.getUserId());
        comm.setInitData(info.getReqData().getInitData());
        comm.setIndiceName(indiceName);

        // One block per index and per user, so the three list searches never share an entry. The
        // key holds no filter values, so a changed filter keeps reusing the cached block until the
        // caller sends initData = 1.
        String key = SEARCH_CACHE_KEY + comm.getIndiceName() + comm.getUserId();
        // Example: limit 20 and page 13 give esPageSize 200 and pageNo (13-1)/10+1 = 2, a block
        // holding global rows 200 to 399.
        int esPageSize = comm.getLimit() * PAGES_PER_ES_BLOCK;
        int pageNo = (comm.getPage() - 1) / PAGES_PER_ES_BLOCK + 1;
        EsSessionSearchRsp cached = EsSearchDataCache.getSessionCache(key);
        // Integer.valueOf(1).equals(...) treats a null initData as not 1. A changed limit also
        // forces a new search, because the block size changes with it.
        if (Integer.valueOf(1).equals(comm.getInitData()) || cached == null
                || cached.getPageNo() != pageNo || cached.getEsPageSize() != esPageSize) {
            // The block offset, in the example (2-1)*200 = 200.
            params.put("from", (pageNo - 1) * esPageSize);
            params.put("size", esPageSize);
            ESDatas<EsUserSessionBO> found = esClient.searchList(INDEX_NAME + "/_search", "searchSessions",
                    params, EsUserSessionBO.class);
            // A null result becomes an empty list, so subList below still works and the page comes
            // back empty.
            List<EsUserSessionBO> block = found.getDatas() == null ? new ArrayList<>() : found.getDatas();
            // The total from Elasticsearch is stored with the block, so pages served from the
            // cache still report the full count.
            cached = new EsSessionSearchRsp(block, found.getTotalSize(), pageNo, esPageSize);
            EsSearchDataCache.setSessionCache(key, cached);
        }
        List<EsUserSessionBO> block = cached.getSessionBOS();
        // In the example, from = 12*20 - 1*200 = 40 and to = 60, which are global rows 240 to 259.
        // Clamping to block.size() turns a page past the end of a short last block into an empty
        // page instead of an exception.
        int from = Math.min((comm.getPage() - 1) * comm.getLimit() - (pageNo - 1) * esPageSize, block.size());
        int to = Math.min(from + comm.getLimit(), block.size());
        // Copies the slice so the response does not hold a view of the cached list.
        return rows(new ArrayList<>(block.subList(from, to)), cached.getTotalSize());
    }

    /**
     * Collects all matches by scrolling, with a one-minute keep-alive per scroll.
     */
    private List<EsUserSessionBO> searchAll(Map<String, Object> params) {
        params.put("size", EXPORT_SCROLL_SIZE);
        ESDatas<EsUserSessionBO> all = esClient.scroll(INDEX_NAME + "/_search", "searchSessions", "1m",
                params, EsUserSessionBO.class);
        return all.getDatas() == null ? new ArrayList<>() : all.getDatas();
    }

    /**
     * Writes the records into one sheet of a new .xlsx under TEMP_PATH, one row a record under a
     * header row of the fields' labels; Rsp.data is the file's absolute path.
     */
    private static <T> Rsp<String> exportExcel(String name, Class<T> type, List<T> records) throws Exception {
        // Only fields declared on type itself become columns, in reflection order; inherited
        // fields are not included. setAccessible is needed because Lombok fields are private.
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        // Dates are written in the JVM's default zone, not the UTC that esTime uses for filters.
        SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_PATTERN);
        // createTempFile adds a unique number to the name, so parallel exports never collide. It
        // needs a prefix of at least three characters and an existing TEMP_PATH directory.
        File file = File.createTempFile(name + "_", ".xlsx", new File(TEMP_PATH));
        // Both resources close even on failure; a file that fails part-way stays on disk.
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet(name);
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++) {
                ApiModelProperty property = fields.get(i).getAnnotation(ApiModelProperty.class);
                // The header text is the field's ApiModelProperty value, or the field name when
                // the annotation is absent.
                header.createCell(i).setCellValue(property == null ? fields.get(i).getName() : property.value());
            }
            for (int r = 0; r < records.size(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++) {
                    Object value = fields.get(i).get(records.get(r));
                    // Numbers go into numeric cells as doubles, dates are formatted, anything else
                    // is written with toString, and null leaves the cell absent.
                    if (value instanceof Number) {
                        row.createCell(i).setCellValue(((Number) value).doubleValue());
                    } else if (value instanceof Date) {
                        row.createCell(i).setCellValue(timeFormat.format((Date) value));
                    } else if (value != null) {
                        row.createCell(i).setCellValue(value.toString());
                    }
                }
            }
            book.write(out);
        }
        return data(file.getAbsolutePath());
    }

    // ---------------------------------------------------------------- session counts and detail

    @Override
    public RspList<SessionCountRsp> getSessionCountList(ReqInfo<SessionCountReq> info) {
        return list("getSessionCountList", info, () -> {
            // count here is the number of business-name buckets, not the number of sessions.
            List<SessionCountRsp> counts = countByBusiName(timeFilter(info.getReqData(), null));
            return rows(counts, counts.size());
        });
    }

    @Override
    public Rsp<Integer> getWorkerOrderCount(ReqInfo<WorkOrderCountReqBO> info) {
        // Counts sessions that have a work order in the time range; the long total is narrowed to
        // int.
        return one("getWorkerOrderCount", info, () -> data((int) esClient.count(INDEX_NAME, "countSessions",
                timeFilter(info.getReqData(), IS_GEN_WORKORDER))));
    }

    @Override
    public Rsp workOrderCountReqInfo(ReqInfo<WorkOrderCountReqBO> info) {
        // Returns the per-business list inside Rsp.data rather than as rows.
        return one("workOrderCountReqInfo", info,
                () -> data(countByBusiName(timeFilter(info.getReqData(), IS_GEN_WORKORDER))));
    }

    private List<SessionCountRsp> countByBusiName(Map<String, Object> params) {
        // The template must define a terms aggregation named busiNames; each bucket's key is a
        // business name and doc_count is its session count.
        ESDatas<Map> found = esClient.searchList(INDEX_NAME + "/_search", "countSessionsByBusiName", params, Map.class);
        List<SessionCountRsp> counts = new ArrayList<>();
        List<Map<String, Object>> buckets = found.getAggregationBuckets("busiNames");
        // No aggregation in the reply gives an empty list, not an error.
        if (buckets != null) {
            for (Map<String, Object> bucket : buckets) {
                SessionCountRsp count = new SessionCountRsp();
                count.setBusiName(String.valueOf(bucket.get("key")));
                count.setCountNum(((Number) bucket.get("doc_count")).intValue());
                counts.add(count);
            }
        }
        return counts;
    }

    @Override
    public Rsp<SessionRspBO> getSessionDetail(ReqInfo<QuerySessionDetailReqBO> info) {
        return one("getSessionDetail", info, () -> {
            // Without autoId the call answers PARAM_ERROR before touching the database.
            if (info.getReqData().getAutoId() == null) {
                return new Rsp<>(PARAM_ERROR, PARAM_ERROR_MSG);
            }
            // The tenant condition makes another tenant's row look missing.
            List<SessionRspBO> found = jdbcTemplate.query("SELECT * FROM user_session WHERE auto_id = ? AND tenant_id = ?",
                    new BeanPropertyRowMapper<>(SessionRspBO.class), info.getReqData().getAutoId(), info.getTenantId());
            // A missing row answers RSP_ERROR, not PARAM_ERROR.
            return found.isEmpty() ? new Rsp<>(RSP_ERROR, RSP_ERROR_MSG) : data(found.get(0));
        });
    }

    // ---------------------------------------------------------------- answers

    @Override
    public RspList<AnswerTypeRspBO> getAnswerTypeList(ReqInfo info) {
        // Calls guard directly because it reads no reqData and so has no PARAM_ERROR case.
        return guard("getAnswerTypeList", () -> {
            List<AnswerTypeRspBO> types = jdbcTemplate.query("SELECT answer_type_id, tenant_id, answer_type_name, "
                            + "answer_type_code FROM answer_type WHERE tenant_id = ? ORDER BY answer_type_id",
                    new BeanPropertyRowMapper<>(AnswerTypeRspBO.class), info.getTenantId());
            return rows(types, types.size());
        }, new RspList<>(RSP_ERROR, RSP_ERROR_MSG));
    }

    @Override
    public RspList<AnswerBO> getAnswerListByPage(ReqInfo<QueryAnswerReqBO> info) {
        return list("getAnswerListByPage", info, () -> {
            // args is filled in the same order as the placeholders that answerWhere appends.
            List<Object> args = new ArrayList<>();
            String where = answerWhere(info, args);
            // The count runs before LIMIT and OFFSET are added, so it covers all matches and uses
            // only the filter arguments.
            Long count = jdbcTemplate.queryForObject("SELECT COUNT(*)" + where, Long.class, args.toArray());
            args.add(info.getLimit());
            // The offset is (page-1)*limit; page 3 with limit 10 gives LIMIT 10 OFFSET 20. The
            // sort uses answer_id as a tie-break so pages stay stable when rows share a
            // create_time.
            args.add((info.getPage() - 1) * info.getLimit());
            List<AnswerBO> page = jdbcTemplate.query("SELECT *" + where
                            + " ORDER BY create_time DESC, answer_id DESC LIMIT ? OFFSET ?",
                    new BeanPropertyRowMapper<>(AnswerBO.class), args.toArray());
            return rows(page, count);
        });
    }

    @Override
    public Rsp exportAnswers(ReqInfo<QueryAnswerReqBO> info) {
        return one("exportAnswers", info, () -> {
            List<Object> args = new ArrayList<>();
            String where = answerWhere(info, args);
            // Exports every match under the same filter and order, with no paging.
            return exportExcel("answers", AnswerBO.class, jdbcTemplate.query("SELECT *" + where
                    + " ORDER BY create_time DESC, answer_id DESC", new BeanPropertyRowMapper<>(AnswerBO.class), args.toArray()));
        });
    }

    /**
     * Returns the FROM ... WHERE fragment that both the count and the select share, and adds its
     * arguments to args; the tenant id is always the first argument.
     */
    private static String answerWhere(ReqInfo<QueryAnswerReqBO> info, List<Object> args) {
        QueryAnswerReqBO query = info.getReqData();
        StringBuilder where = new StringBuilder(" FROM answer WHERE tenant_id = ?");
        args.add(info.getTenantId());
        and(where, args, "answer_type_code = ?", query.getAnswerTypeCode());
        // A blank keyword becomes null, so and() skips it; otherwise it is wrapped in % for a
        // contains match.
        and(where, args, "answer_content LIKE ?", StringUtils.hasText(query.getKeywords()) ? "%" + query.getKeywords() + "%" : null);
        and(where, args, "create_time >= ?", query.getStartTime());
        and(where, args, "create_time <= ?", query.getEndTime());
        return where.toString();
    }

    /**
     * Appends " AND condition" and its value when the value is given.
     */
    private static void and(StringBuilder sql, List<Object> args, String condition, Object value) {
        // A String counts as given only when it has text; any other type counts as given when it
        // is not null.
        if (value instanceof String ? StringUtils.hasText((String) value) : value != null) {
            sql.append(" AND ").append(condition);
            args.add(value);
        }
    }

    @Override
    public Rsp likeAnswer(ReqInfo<LikeAnswerReqBO> info) {
        return rateAnswer("likeAnswer", info, 1);
    }

    @Override
    public Rsp unLikeAnswer(ReqInfo<LikeAnswerReqBO> info) {
        return rateAnswer("unLikeAnswer", info, 0);
    }

    /**
     * Adds 1 to like_count (likeType 1) or unlike_count (likeType 0) of the tenant's answer.
     */
    private Rsp<Void> rateAnswer(String name, ReqInfo<LikeAnswerReqBO> info, int likeType) {
        return one(name, info, () -> {
            if (info.getReqData().getAnswerId() == null) {
                return new Rsp<>(PARAM_ERROR, PARAM_ERROR_MSG);
            }
            // The endpoint's fixed likeType overrides any value in the request.
            info.getReqData().setLikeType(likeType);
            // The column is one of two fixed names, so no request text enters the SQL string.
            String column = info.getReqData().getLikeType() == 1 ? "like_count" : "unlike_count";
            // The increment happens inside one UPDATE, so concurrent ratings each add 1.
            int updated = jdbcTemplate.update("UPDATE answer SET " + column + " = " + column
                    + " + 1 WHERE answer_id = ? AND tenant_id = ?", info.getReqData().getAnswerId(), info.getTenantId());
            // No updated row means the answer id is unknown for this tenant.
            return updated == 0 ? new Rsp<>(RSP_ERROR, RSP_ERROR_MSG) : new Rsp<>(RSP_SUCCESS, SUCCESS_MSG);
        });
    }

    // ---------------------------------------------------------------- daily reports

    @Override
    public RspList getBusiCountNumDays(ReqInfo<QueryBusiCountNumReqBO> info) {
        return list("getBusiCountNumDays", info, () -> {
            QueryBusiCountNumReqBO query = info.getReqData();
            StringBuilder sql = new StringBuilder("SELECT auto_id, count_type, count_num, count_date, create_time, "
                    + "tenant_id FROM busi_count_num_day WHERE tenant_id = ?");
            List<Object> args = new ArrayList<>();
            args.add(info.getTenantId());
            and(sql, args, "count_type = ?", query.getCountType());
            // count_date is compared as text, which orders correctly only because both sides use
            // the same eight-digit yyyyMMdd form.
            and(sql, args, "count_date >= ?", query.getStartDate());
            and(sql, args, "count_date <= ?", query.getEndDate());
            List<BusiCountNumDayBO> days = jdbcTemplate.query(sql + " ORDER BY count_date, auto_id",
                    new BeanPropertyRowMapper<>(BusiCountNumDayBO.class), args.toArray());
            // A count_date that is not yyyyMMdd throws DateTimeParseException, and guard turns
            // that into RSP_ERROR.
            days.forEach(day -> day.setDayFormat(LocalDate.parse(day.getCountDate(), COUNT_DATE).format(DAY_FORMAT)));
            return rows(days, days.size());
        });
    }

    @Override
    public RspList workOrderLast7dCount(ReqInfo<QueryBusiCountNumReqBO> info) {
        return list("workOrderLast7dCount", info, () -> {
            String endDate = info.getReqData().getEndDate();
            // With no endDate, the window ends today in the JVM's zone.
            LocalDate end = StringUtils.hasText(endDate) ? LocalDate.parse(endDate, COUNT_DATE) : LocalDate.now();
            // Sums count_num for each count_type over seven days inclusive; an end of 20200507
            // covers 20200501 to 20200507.
            List<BusiCountNumDayBO> pie = jdbcTemplate.query("SELECT count_type, SUM(count_num) AS count_num "
                            + "FROM busi_count_num_day WHERE tenant_id = ? AND count_date BETWEEN ? AND ? "
                            + "GROUP BY count_type ORDER BY count_type",
                    new BeanPropertyRowMapper<>(BusiCountNumDayBO.class), info.getTenantId(),
                    end.minusDays(6).format(COUNT_DATE), end.format(COUNT_DATE));
            return rows(pie, pie.size());
        });
    }

    @Override
    public RspList<BusiFailedReportDayBO> getBusiFailedPageList(ReqInfo<QueryBusiFailedReqBO> info) {
        return list("getBusiFailedPageList", info, () -> {
            QueryBusiFailedReqBO query = info.getReqData();
            StringBuilder where = new StringBuilder(" FROM busi_failed_report_day WHERE tenant_id = ?");
            List<Object> args = new ArrayList<>();
            args.add(info.getTenantId());
            and(where, args, "report_day = ?", query.getReportDay());
            and(where, args, "busi_name = ?", query.getBusiName());
            and(where, args, "failed_type = ?", query.getFailedType());
            // One query gives both the number of matching rows, used for paging, and the sum of
            // failed_count, used as the ratio denominator. COALESCE gives 0 when nothing matches,
            // so the sum is never null.
            Map<String, Object> sums = jdbcTemplate.queryForMap("SELECT COUNT(*) AS matches, "
                    + "COALESCE(SUM(failed_count), 0) AS total" + where, args.toArray());
            int total = ((Number) sums.get("total")).intValue();
            // Added after the sums query, which uses only the filter arguments.
            args.add(info.getLimit());
            args.add((info.getPage() - 1) * info.getLimit());
            BeanPropertyRowMapper<BusiFailedReportDayBO> mapper = new BeanPropertyRowMapper<>(BusiFailedReportDayBO.class);
            List<BusiFailedReportDayBO> page = jdbcTemplate.query("SELECT report_id, failed_type, tenant_id, busi_name, "
                    + "failed_count, failed_reason, avg_call_sec AS avg_sec, report_day, create_time" + where
                    + " ORDER BY report_day DESC, failed_count DESC, report_id LIMIT ? OFFSET ?", (rs, rowNum) -> {
                BusiFailedReportDayBO report = mapper.mapRow(rs, rowNum);
                // Read through getObject as a Double, so a SQL NULL stays null instead of becoming
                // 0.
                report.setAvgCallSec(rs.getObject("avg_sec", Double.class));
                // The denominator is the total over all matching rows, not just this page. With
                // matching counts of 30 and 10, the total is 40 on every page.
                report.setFailedRatio(report.getFailedCount(), total);
                return report;
            }, args.toArray());
            // The count is the number of matching rows, not the failed total.
            return rows(page, ((Number) sums.get("matches")).longValue());
        });
    }

    @Override
    public RspList hotQuestionStatistics(ReqInfo<HotQuestionStatisticsReqBO> info) {
        return list("hotQuestionStatistics", info, () -> {
            HotQuestionStatisticsReqBO query = info.getReqData();
            // countDate is required; a blank value answers PARAM_ERROR.
            if (!StringUtils.hasText(query.getCountDate())) {
                return new RspList<>(PARAM_ERROR, PARAM_ERROR_MSG);
            }
            StringBuilder sql = new StringBuilder("SELECT busi_name, call_question, question_reason, question_count, "
                    + "with_last_day, report_day, create_time FROM hot_question_report WHERE tenant_id = ? AND report_day = ?");
            List<Object> args = new ArrayList<>(List.of(info.getTenantId(), query.getCountDate()));
            and(sql, args, "busi_name = ?", query.getBusiName());
            // Sorting by call_question makes the LinkedHashMap below keep questions in that order;
            // within each question, reasons come by question_count, highest first.
            List<HotQuestionReportBO> reports = jdbcTemplate.query(sql + " ORDER BY call_question, question_count DESC, id",
                    new BeanPropertyRowMapper<>(HotQuestionReportBO.class), args.toArray());
            // The sum over every row of the day, and of the busiName if one is given; each row's
            // ratio uses it as the denominator.
            int total = reports.stream().mapToInt(HotQuestionReportBO::getQuestionCount).sum();
            Map<String, HotQuestionStatisticsRspBO> groups = new LinkedHashMap<>();
            for (HotQuestionReportBO report : reports) {
                report.setQuestionCountAndRatio(report.getQuestionCount(), total);
                // The first row of a question creates its group, and every row of that question,
                // the first included, is added to the group's reasons.
                groups.computeIfAbsent(report.getCallQuestion(), question -> {
                    HotQuestionStatisticsRspBO group = new HotQuestionStatisticsRspBO();
                    group.setCallQuestion(question);
                    group.setQuestionReasons(new ArrayList<>());
                    return group;
                }).getQuestionReasons().add(report);
            }
            // count is the number of question groups, not the number of report rows.
            return rows(new ArrayList<>(groups.values()), groups.size());
        });
    }
}
