// Stand-in for the device profile SDK's ServiceCharacteristicProfile (not served as a jar): only what this app calls.
package com.huawei.profile.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * The characteristic values of one service (peerConnectStatus...).
 */
public class ServiceCharacteristicProfile {
    private final Map<String, Object> mValues = new HashMap<>();

    public Map<String, Object> a() {
        return mValues;
    }
}
