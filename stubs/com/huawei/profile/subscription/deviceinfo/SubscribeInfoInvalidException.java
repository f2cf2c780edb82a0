// Stand-in for the device profile SDK's SubscribeInfoInvalidException (not served as a jar): only what this app calls.
package com.huawei.profile.subscription.deviceinfo;

/**
 * A subscription entry was filled in wrongly.
 */
public class SubscribeInfoInvalidException extends IllegalArgumentException {
    public SubscribeInfoInvalidException(String message) {
        super(message);
    }
}
