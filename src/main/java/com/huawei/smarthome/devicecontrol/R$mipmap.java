package com.huawei.smarthome.devicecontrol;

/**
 * Resource IDs for mipmap drawables, with type byte 0x11. For example, 2131820548 is 0x7F110004,
 * entry 4. The entry numbers shown here are not contiguous, so code must not compute an ID by
 * adding offsets to another one.
 */
public final class R$mipmap {
    public static final int delete_red = 2131820548;
    public static final int dot = 2131820549;
    public static final int ic_add_16 = 2131820551;
    public static final int ic_emty = 2131820553;
    public static final int ic_game = 2131820554;
    public static final int ic_kid = 2131820555;
    public static final int ic_knowledge = 2131820556;
    /**
     * The launcher icons are also referenced by name from the manifest. Renaming the resource
     * breaks those references, not just this field.
     */
    public static final int ic_launcher = 2131820557;
    public static final int ic_launcher_round = 2131820558;
    public static final int ic_life = 2131820559;
    public static final int ic_new = 2131820561;
    public static final int ic_tool = 2131820562;
    public static final int ic_update_fiji = 2131820563;
    public static final int list_item_select = 2131820564;
    public static final int notification_normal = 2131820567;
    public static final int selector_off = 2131820568;
    public static final int selector_on = 2131820569;
    public static final int siemens_air_detector_city_picker_icon_clear_all = 2131820571;
    public static final int status_download = 2131820572;
    public static final int status_update = 2131820573;
    public static final int switch_off = 2131820574;
    public static final int switch_on = 2131820575;
}
