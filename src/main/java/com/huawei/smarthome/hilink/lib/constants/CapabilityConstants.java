/*
 * Holds compile-time capability constants, where -1, 0 and 1 encode the initial, disabled and
 * enabled states.
 */
package com.huawei.smarthome.hilink.lib.constants;

public class CapabilityConstants {
    public static final boolean CAP_SUPPORT_APP = false;
    public static final String CAP_VENDOR_DEFAULT = "HUAWEI";
    public static final String CAP_VERSION = "1.1";
    public static final int CAP_DISABLE = 0;
    public static final int CAP_ENABLE = 1;
    public static final int CAP_INIT = -1;
}
