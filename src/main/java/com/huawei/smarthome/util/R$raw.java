package com.huawei.smarthome.util;

/**
 * IDs of files under res/raw, opened as a stream with Resources.openRawResource.
 */
public final class R$raw {

    public static final int effect_tick = 2131951620;

    public static final int gear = 2131951621;
}
