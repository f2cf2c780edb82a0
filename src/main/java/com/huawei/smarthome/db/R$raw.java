package com.huawei.smarthome.db;

/**
 * Raw resource IDs use type byte 0x13. 2131951620 is 0x7F130004, entry 4.
 */
public final class R$raw {
    /**
     * As a compile-time constant, this value is copied into callers, so changing it means
     * recompiling them.
     */
    public static final int effect_tick = 2131951620;
    public static final int gear = 2131951621;
}
