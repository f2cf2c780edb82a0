package com.huawei.app.about;

/**
 * Mipmap resource IDs, type byte 0x11. Indices are not contiguous: ic_add_16 is 0x0007 and ic_emty
 * is 0x0009, and ic_life at 0x000f is followed by ic_new at 0x0011. No ID here can therefore be
 * found by adding an offset to another.
 */
public final class R$mipmap {
    public static final int arrow_down = 0x7f110000;
    public static final int category_sequence_down = 0x7f110001;
    public static final int category_sequence_normal = 0x7f110002;
    public static final int category_sequence_up = 0x7f110003;
    public static final int delete_red = 0x7f110004;
    public static final int dot = 0x7f110005;
    public static final int ic_about = 0x7f110006;
    public static final int ic_add_16 = 0x7f110007;
    public static final int ic_emty = 0x7f110009;
    public static final int ic_game = 0x7f11000a;
    public static final int ic_kid = 0x7f11000b;
    public static final int ic_knowledge = 0x7f11000c;
    public static final int ic_launcher = 0x7f11000d;
    public static final int ic_launcher_round = 0x7f11000e;
    public static final int ic_life = 0x7f11000f;
    public static final int ic_new = 0x7f110011;
    public static final int ic_tool = 0x7f110012;
    public static final int ic_update_fiji = 0x7f110013;
    public static final int list_item_select = 0x7f110014;
    public static final int listview_style_grid = 0x7f110015;
    public static final int listview_style_list = 0x7f110016;
    public static final int notification_normal = 0x7f110017;
    public static final int selector_off = 0x7f110018;
    public static final int selector_on = 0x7f110019;
    public static final int service_busy = 0x7f11001a;
    public static final int siemens_air_detector_city_picker_icon_clear_all = 0x7f11001b;
    public static final int status_download = 0x7f11001c;
    public static final int status_update = 0x7f11001d;
    public static final int switch_off = 0x7f11001e;
    public static final int switch_on = 0x7f11001f;
}
