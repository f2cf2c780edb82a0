/*
 * Wraps a single "groupStatus" string under the "devTags" key of ShareDeviceDetailInfo, with the
 * field and both accessors bound to that key for fastjson.
 */
package com.huawei.smarthome.common.entity.sharedevice;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分享设备标签实体类
 *
 */
public class DeviceTags {
    /**
     * The value stays null when the JSON has no groupStatus key.
     */
    @JSONField(name = "groupStatus")
    public String mGroupStatus;

    @JSONField(name = "groupStatus")
    public String getGroupStatus() {
        return mGroupStatus;
    }

    @JSONField(name = "groupStatus")
    public void setGroupStatus(String groupStatus) {
        this.mGroupStatus = groupStatus;
    }

    @Override
    public String toString() {
        return "DeviceTags{" +
            "groupStatus='" + mGroupStatus + '\'' +
            '}';
    }
}
