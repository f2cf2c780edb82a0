package com.huawei.iotplatform.appcommon.securitycontrol;

/**
 * Pass these to Resources.getQuantityString(id, count), where count selects the plural form.
 */
public final class R$plurals {
    public static final int minute_numbers = 2131886125;
    public static final int second_numbers = 2131886158;
}
