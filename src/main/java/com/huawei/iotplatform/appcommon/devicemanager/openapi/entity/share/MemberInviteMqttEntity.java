/*
 * Carries a share code, a nick name and a list of devices, each a Devices entry with a name and an
 * id, as fastjson-mapped fields. The JSONField names fix the JSON keys, so renaming a Java field
 * leaves the wire format unchanged. Both classes are Serializable with fixed serialVersionUID
 * values.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class MemberInviteMqttEntity implements Serializable {
    public static final long serialVersionUID = -7783260028077724916L;

    @JSONField(name = "shareCode")
    public String mShareCode;

    @JSONField(name = "nickName")
    public String mNickName;

    @JSONField(name = "devices")
    public List<Devices> mDevices;

    public List<Devices> getDevices() {
        return mDevices;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getShareCode() {
        return mShareCode;
    }

    public void setDevices(List<Devices> devices) {
        mDevices = devices;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setShareCode(String shareCode) {
        mShareCode = shareCode;
    }

    /**
     * Static so fastjson can create entries without an enclosing MemberInviteMqttEntity instance;
     * each element of the devices array becomes one of these.
     */
    public static class Devices implements Serializable {
        public static final long serialVersionUID = -4149884180948169480L;

        @JSONField(name = "devName")
        public String mDevName;

        @JSONField(name = "devId")
        public String mDevId;

        public String getDevId() {
            return mDevId;
        }

        public String getDevName() {
            return mDevName;
        }

        public void setDevId(String mDevId) {
            this.mDevId = mDevId;
        }

        public void setDevName(String mDevName) {
            this.mDevName = mDevName;
        }
    }
}
