/*
 * Holds the protocol version settings as static fields: init() sets the default and minimum to
 * "1.0.0" and builds a one-entry supported list holding VERSION.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common;

import java.util.ArrayList;
import java.util.List;

public class ConfiguredVersionInfo {
    public static final String VERSION = "1.0.0";

    public static String sDefaultVersion;
    public static String sMinVersion;
    public static List<String> sSupportVersions;

    /**
     * Must run before the getters; until then they return null, the default for static fields.
     */
    public static void init() {
        sDefaultVersion = "1.0.0";
        sMinVersion = "1.0.0";
        sSupportVersions = new ArrayList<String>(1);
        sSupportVersions.add(VERSION);
    }

    public static String getDefaultVersion() {
        return sDefaultVersion;
    }

    public static String getMinVersion() {
        return sMinVersion;
    }

    public static List<String> getSupportVersions() {
        return sSupportVersions;
    }

}
