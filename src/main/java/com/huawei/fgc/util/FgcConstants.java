package com.huawei.fgc.util;

/**
 * FgcConstants
 */
public class FgcConstants {
    /**
     * LOG_TAG
     */
    public static final String LOG_TAG = "FGC_Library";
    /**
     * LIBRARY_TAG
     */
    public static final String LIBRARY_TAG = "FGC_Library";
}
