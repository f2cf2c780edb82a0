package com.huawei.smarthome.common.ui;

/**
 * Raw resource IDs, read through Resources.openRawResource, which returns an InputStream that the
 * caller must close. Type byte 0x13: 2131951620 is 0x7F130004.
 */
public final class R$raw {
    public static final int effect_tick = 2131951620;
    public static final int gear = 2131951621;
    /**
     * This name is shared with a layout field, but the value differs. Resource names are unique
     * only within a type, so the same name in different R classes is legal and the two IDs are not
     * interchangeable.
     */
    public static final int hwadvancednumberpicker = 2131951659;
}
