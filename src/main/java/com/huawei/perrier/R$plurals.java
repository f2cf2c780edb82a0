package com.huawei.perrier;

/**
 * Plurals use type byte 0x12. For example, day_ago is 0x7F120009. Read them with
 * Resources.getQuantityString, passing the count both as the quantity and as any format argument.
 */
public final class R$plurals {
    public static final int day_ago = 2131886089;

    public static final int fiji_pair_device_count = 2131886091;

    public static final int hour_ago = 2131886118;

    public static final int minutes = 2131886126;

    public static final int month_ago = 2131886127;

    public static final int week_ago = 2131886178;

    public static final int year_ago = 2131886179;
}
