package com.huawei.smarthome.deviceadd.ui;

/**
 * The ids in this class are not contiguous, so iterating over a numeric range of ids would hit
 * values that are not in this list.
 */
public final class R$mipmap {
    public static final int delete_red = 2131820548;
    public static final int dot = 2131820549;
    public static final int ic_add_16 = 2131820551;
    /**
     * The spelling ic_emty is the key as generated. Referring to any other spelling fails to
     * compile.
     */
    public static final int ic_emty = 2131820553;

    public static final int ic_game = 2131820554;

    public static final int ic_kid = 2131820555;

    public static final int ic_knowledge = 2131820556;

    public static final int ic_launcher = 2131820557;

    public static final int ic_launcher_round = 2131820558;

    public static final int ic_life = 2131820559;

    public static final int ic_new = 2131820561;

    public static final int ic_tool = 2131820562;

    public static final int ic_update_fiji = 2131820563;

    public static final int list_item_select = 2131820564;

    public static final int notification_normal = 2131820567;

    public static final int selector_off = 2131820568;

    /**
     * The on/off pairs are independent ids. Picking the state image depends on using the matching
     * name, not on any numeric relation between the ids.
     */
    public static final int selector_on = 2131820569;
    public static final int status_download = 2131820572;
    public static final int status_update = 2131820573;

    public static final int switch_off = 2131820574;

    public static final int switch_on = 2131820575;
}
