package com.huawei.smarthome.homeskill;

/**
 * This id is read with getQuantityString, which picks the text by count.
 */
public final class R$plurals {

    /**
     * 2131886128 is 0x7F120030, entry 48 of the 0x7F12 block.
     */
    public static final int mtrl_badge_content_description = 2131886128;
}
