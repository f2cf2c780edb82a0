// Stand-in for the device profile SDK's DeviceProfile (not served as a jar): only what this app calls.
package com.huawei.profile.profile;

import java.util.HashMap;
import java.util.Map;

/**
 * What the device profile service knows of one device: its id, type and profile values
 * (deviceName, devType, prodId, brMac...).
 */
public class DeviceProfile {
    /**
     * The profile values.
     */
    public Map<String, Object> d = new HashMap<>();

    /**
     * The device type.
     */
    public String e;

    /**
     * The device id.
     */
    public String a;

    public String a() {
        return a;
    }

    public Map<String, Object> b() {
        return d;
    }
}
