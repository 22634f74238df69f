/*
 * Builds EsUserSessionBO documents and writes them to the session index through the
 * ElasticSearchHelper REST client. time parses test timestamps as UTC, doc fills in one document,
 * reset empties the index before adding, and add only appends. Both writes pass refresh=true so
 * the documents are searchable as soon as the call returns, which the tests need because they
 * query immediately afterwards.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.session.EsUserSessionBO;
import org.frameworkset.elasticsearch.ElasticSearchHelper;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;

import static com.cmcc.core.assetsbuild.bo.constants.CoreAssetsBuildConstants.INDEX_NAME;

/**
 * Puts EsUserSessionBO documents into the session index for the tests.
 */
final class EsSessions {

    private EsSessions() {
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in UTC, the zone in which callTime is written. */
    static Date time(String text) {
        // Swapping the space for T makes the text ISO-8601, e.g. "2020-05-01 10:00:00" parses to
        // 2020-05-01T10:00Z.
        return Date.from(LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC));
    }

    static EsUserSessionBO doc(long autoId, String callTime, String busiName, String callQuestion, String busiStatus,
                               String analyseStatus, String analyseReason, String isGenWorkOrder, String text) {
        EsUserSessionBO doc = new EsUserSessionBO();
        doc.setAutoId(autoId);
        doc.setCallTime(time(callTime));
        doc.setBusiName(busiName);
        doc.setCallQuestion(callQuestion);
        doc.setBusiStatus(busiStatus);
        doc.setAnalyseStatus(analyseStatus);
        doc.setAnalyseReason(analyseReason);
        doc.setIsGenWorkOrder(isGenWorkOrder);
        // the text is spread over the three fields that keywords searches
        if (autoId % 3 == 0) {
            doc.setSessionDetail(text);
        } else if (autoId % 3 == 1) {
            doc.setKeywords(text);
        } else {
            doc.setSessionSummary(text);
        }
        return doc;
    }

    static void reset(EsUserSessionBO... docs) {
        // Clears every document in the index, whatever its tenant, so each test starts from
        // exactly the documents it passes.
        ElasticSearchHelper.getRestClientUtil().deleteByQuery(INDEX_NAME + "/_delete_by_query?refresh=true",
                "{\"query\": {\"match_all\": {}}}");
        add(docs);
    }

    static void add(EsUserSessionBO... docs) {
        ElasticSearchHelper.getRestClientUtil().addDocuments(INDEX_NAME, Arrays.asList(docs), "refresh=true");
    }
}
