package com.huawei.hiscenario;

/**
 * Switch of the light-ring actions, a feature that needs a purchase: while it is off, a
 * light-ring bubble shows the purchase guide. No purchase state is read in this build, so the
 * switch stays off; only a test's own call turns it on.
 */
public final class FeatureSwitchUtils {
    private static volatile boolean sFeatureEnabled = false;

    private FeatureSwitchUtils() {
    }

    public static boolean isFeatureEnabled() {
        return sFeatureEnabled;
    }

    public static void setFeatureEnabled(boolean isEnabled) {
        sFeatureEnabled = isEnabled;
    }
}
