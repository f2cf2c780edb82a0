/*
 * Holds the network state value sent to JavaScript by JsNetworkInfoBuilder.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * network Info
 *
 */
public class JsNetworkInfo {
    public int mState;

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }
}
