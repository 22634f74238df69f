/*
 * Unit-checks the ratio and average formatting of the two report BOs without starting the service.
 * The hot-question ratio is a one-decimal percent without a sign, while the failed ratio carries a
 * percent sign and the average call time a " s" suffix. A zero total gives 0.0 instead of dividing
 * by zero.
 */
package com.cmcc.core.assetsbuild;

import com.cmcc.core.assetsbuild.bo.busi.failed.BusiFailedReportDayBO;
import com.cmcc.core.assetsbuild.bo.hotquestion.HotQuestionReportBO;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class RatioRulesTest {

    @Test
    void questionRatioIsPercentWithoutSignAndZeroForNoTotal() {
        HotQuestionReportBO report = new HotQuestionReportBO();
        report.setQuestionCountAndRatio(3, 10);
        assertEquals(3, report.getQuestionCount());
        assertEquals("30.0", report.getQuestionRatio());
        report.setQuestionCountAndRatio(1, 3);
        // 1/3 is 33.33… and rounds to "33.3".
        assertEquals("33.3", report.getQuestionRatio());
        report.setQuestionCountAndRatio(0, 0);
        assertEquals("0.0", report.getQuestionRatio());
    }

    @Test
    void failedRatioAndAverageCallSeconds() {
        BusiFailedReportDayBO report = new BusiFailedReportDayBO();
        report.setFailedRatio(2, 3);
        // 2/3 is 66.66… and rounds up to "66.7%".
        assertEquals("66.7%", report.getFailedRatio());
        report.setFailedRatio(5, 0);
        assertEquals("0.0%", report.getFailedRatio());
        report.setAvgCallSec(12.34);
        assertEquals("12.3 s", report.getAvgCallSec());
        report.setAvgCallSec((Double) null);
        // A null average stays null instead of being formatted.
        assertNull(report.getAvgCallSec());
    }
}
