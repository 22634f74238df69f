package com.cmcc.core.assetsbuild.util;

import java.util.Locale;

public class CoreAssetsUtil {

    private CoreAssetsUtil() {
    }

    /**
     * part out of total as one-decimal percent text: (3, 10) gives "30.0%", total 0 gives "0.0%".
     */
    public static String percent(int part, int total) {
        double ratio = total == 0 ? 0 : part * 100.0 / total;
        return String.format(Locale.ROOT, "%.1f%%", ratio);
    }

    /**
     * The value with one decimal, then the suffix: (12.34, " s") gives "12.3 s"; null gives null.
     */
    public static String doubleToPercent(Double value, String suffix) {
        return value == null ? null : String.format(Locale.ROOT, "%.1f", value) + suffix;
    }
}
