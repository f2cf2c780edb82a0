// Stand-in for the device profile SDK's ServiceProfileEx (not served as a jar): only what this app calls.
package com.huawei.profile.profile;

/**
 * One service of a device, with its characteristic values.
 */
public class ServiceProfileEx {
    public ServiceCharacteristicProfile g;
}
