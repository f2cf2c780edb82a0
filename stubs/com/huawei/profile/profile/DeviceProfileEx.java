// Stand-in for the device profile SDK's DeviceProfileEx (not served as a jar): only what this app calls.
package com.huawei.profile.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * A device profile together with the profiles of the device's services.
 */
public class DeviceProfileEx extends DeviceProfile {
    public List<ServiceProfileEx> f = new ArrayList<>();
}
