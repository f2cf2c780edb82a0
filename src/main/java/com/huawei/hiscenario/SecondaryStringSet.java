package com.huawei.hiscenario;

import java.util.HashSet;

/**
 * Set of the two special device types, "06D" and "06E" (see ScenarioUtils.isSpecialDeviceType),
 * whose devices are listed one by one instead of merged.
 */
public final class SecondaryStringSet extends HashSet<String> {
    public SecondaryStringSet() {
        add("06D");
        add("06E");
    }
}
