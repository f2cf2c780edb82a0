/*
 * Carries a network-configuration result: an IP address plus a flag saying whether a broadcast is
 * to be triggered, under the keys ipAddress and broadcastEnable.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * 设置配网结果以及触发广播
 */
public class NetworkConfigResult {
    @JSONField(name = "ipAddress")
    public String mIpAddress;

    @JSONField(name = "broadcastEnable")
    public boolean mIsBroadcastEnable;

    /**
     * The no-argument form starts with an empty address and broadcast off, so a new instance has a
     * non-null address until something assigns one.
     */
    public NetworkConfigResult() {
        this("", false);
    }

    public NetworkConfigResult(String ipAddress, boolean isBroadcastEnable) {
        mIpAddress = ipAddress;
        mIsBroadcastEnable = isBroadcastEnable;
    }

    @JSONField(name = "ipAddress")
    public String getIpAddress() {
        return mIpAddress;
    }

    @JSONField(name = "ipAddress")
    public void setIpAddress(String ipAddress) {
        mIpAddress = ipAddress;
    }

    @JSONField(name = "broadcastEnable")
    public boolean isBroadcastEnable() {
        return mIsBroadcastEnable;
    }

    @JSONField(name = "broadcastEnable")
    public void setIsBroadcastEnable(boolean isBroadcastEnable) {
        mIsBroadcastEnable = isBroadcastEnable;
    }

    @Override
    public String toString() {
        return "NetworkConfigResult {"
            + "mIpAddress = '" + FuzzyData.fuzzy(mIpAddress) + '\''
            + ", mIsBroadcastEnable = '" + mIsBroadcastEnable + '\''
            + '}';
    }
}
