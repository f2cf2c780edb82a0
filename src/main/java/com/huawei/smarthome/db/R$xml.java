package com.huawei.smarthome.db;

/**
 * XML resource IDs use type byte 0x17. 2132213762 is 0x7F170002, entry 2.
 */
public final class R$xml {
    public static final int fileprovider_path = 2132213762;
    /**
     * Entry 5 follows entry 2. Entries 3 and 4 exist in the table but have no field here.
     */
    public static final int standalone_badge = 2132213765;
    public static final int standalone_badge_gravity_bottom_end = 2132213766;
    public static final int standalone_badge_gravity_bottom_start = 2132213767;
    public static final int standalone_badge_gravity_top_start = 2132213768;
}
