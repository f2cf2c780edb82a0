package com.huawei.perrier;

/**
 * Mipmap IDs use type byte 0x11. For example, dot is 2131820549, which is 0x7F110005, entry 5. Use
 * them with drawable or icon APIs, not as layouts.
 */
public final class R$mipmap {
    public static final int dot = 2131820549;

    public static final int ic_update_fiji = 2131820563;

    public static final int list_item_select = 2131820564;

    public static final int notification_normal = 2131820567;

    public static final int selector_off = 2131820568;

    public static final int selector_on = 2131820569;

    public static final int status_download = 2131820572;

    public static final int status_update = 2131820573;

    public static final int switch_off = 2131820574;

    public static final int switch_on = 2131820575;
}
