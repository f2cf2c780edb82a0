package com.huawei.smarthome.homeskill;

/**
 * Mipmap ids use the 0x7F11 block. Passing one where a layout id is expected fails at lookup.
 */
public final class R$mipmap {
    /**
     * 2131820557 is 0x7F11000D; ic_launcher_round is the next entry.
     */
    public static final int ic_launcher = 2131820557;

    public static final int ic_launcher_round = 2131820558;
}
