package com.jd.smartcloudmobilesdk.devicecontrol;

/**
 * The answer a native handler gives back to the control page's script.
 */
public interface WVJBResponseCallback {
    void callback(Object data);
}
