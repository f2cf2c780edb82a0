package com.huawei.hiscenario;

/**
 * Constant boolean providers.
 */

public final class BooleanConstants {

    /** A function that always returns {@code false}. */
    public static final BooleanProvider FALSE = () -> false;

    /**
     * Always returns true and takes no arguments.
     */
    public static boolean alwaysTrue() {
        return true;
    }
}
