package com.huawei.smarthome.common.ui;

/**
 * Holds int identifiers for XML resources, read with calls such as Resources.getXml. The same
 * compile-time copying applies, so callers have to be recompiled after a value here changes.
 */
public final class R$xml {
    /**
     * Values are not consecutive here either: 2132213762 is followed by 2132213765. Each id has to
     * be taken from its own field.
     */
    public static final int fileprovider_path = 2132213762;
    public static final int standalone_badge = 2132213765;
    public static final int standalone_badge_gravity_bottom_end = 2132213766;
    public static final int standalone_badge_gravity_bottom_start = 2132213767;
    public static final int standalone_badge_gravity_top_start = 2132213768;
}
