/*
 * Holds two int flags, hilink and startfa, that fastjson binds to JSON keys of the same names. The
 * field and both accessors repeat each key so that they resolve to one property, and a missing key
 * leaves the flag at 0.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class OhsDeviceControlStrategy {
    @JSONField(name = "hilink")
    @SuppressWarnings("MemberName")
    public int hilink;

    @JSONField(name = "startfa")
    @SuppressWarnings("MemberName")
    public int startfa;

    @JSONField(name = "hilink")
    public int getHilink() {
        return hilink;
    }

    @JSONField(name = "startfa")
    public int getStartfa() {
        return startfa;
    }

    @JSONField(name = "hilink")
    public void setHilink(int hilink) {
        this.hilink = hilink;
    }

    @JSONField(name = "startfa")
    public void setStartfa(int startfa) {
        this.startfa = startfa;
    }
}
