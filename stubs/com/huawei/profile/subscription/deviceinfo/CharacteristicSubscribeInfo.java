// Stand-in for the device profile SDK's CharacteristicSubscribeInfo (not served as a jar): only what this app calls.
package com.huawei.profile.subscription.deviceinfo;

/**
 * A subscription entry about one characteristic of a service.
 */
public class CharacteristicSubscribeInfo extends SubscribeInfo {
    public CharacteristicSubscribeInfo(int type, b builder) {
        super(type, builder);
    }
}
