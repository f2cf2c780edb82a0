// Stand-in for the HMS REST client DnsInfo (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.hwhttp.dns;

/**
 * Which resolver a host is resolved with now (the state), and since when.
 */
public class DnsInfo {
    private int mState;

    private long mStateUpdateTime;

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public long getStateUpdateTime() {
        return mStateUpdateTime;
    }

    public void setStateUpdateTime(long stateUpdateTime) {
        mStateUpdateTime = stateUpdateTime;
    }
}
