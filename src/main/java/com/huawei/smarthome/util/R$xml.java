package com.huawei.smarthome.util;

/**
 * IDs of compiled XML files under res/xml, read with Resources.getXml.
 */
public final class R$xml {
    public static final int fileprovider_path = 2132213762;
    public static final int standalone_badge = 2132213765;
    public static final int standalone_badge_gravity_bottom_end = 2132213766;
    public static final int standalone_badge_gravity_bottom_start = 2132213767;
    public static final int standalone_badge_gravity_top_start = 2132213768;
}
