package com.huawei.app.login;

public final class R$mipmap {
    /**
     * These are mipmap resource IDs under type 0x11. For example, 2131820548 is 0x7F110004, which
     * is entry 4.
     */
    public static final int delete_red = 2131820548;
    public static final int dot = 2131820549;
    /**
     * The entry indexes in this class skip some numbers, such as 6 between 0x7F110005 and
     * 0x7F110007. No value should be derived from a neighbour by adding one.
     */
    public static final int ic_add_16 = 2131820551;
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
    public static final int selector_on = 2131820569;
    public static final int status_download = 2131820572;
    public static final int status_update = 2131820573;
    public static final int switch_off = 2131820574;
    public static final int switch_on = 2131820575;

    /**
     * This is a holder for constants only.
     */
    public R$mipmap() {
    }
}
