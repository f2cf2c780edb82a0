/*
 * Holds a version code and a version name from JSON, keeping the code as text and converting it to
 * an int on request.
 */
package com.huawei.iotplatform.appcommon.devicemanager.profile.entity;

import cafebabe.CollectionUtil;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DeviceVersionEntity implements Serializable {
    public static final long serialVersionUID = -1124831294824768468L;

    @JSONField(name = "versionCode")
    public String mVersionCode;

    @JSONField(name = "versionName")
    public String mVersionName;

    @JSONField(name = "versionCode")
    public String getVersionCode() {
        return mVersionCode;
    }

    /**
     * Returns the version code as a number, or 0 when it is not numeric.
     *
     * @return int
     */
    public int getVersionCodeNumber() {
        // Starts at 0 so a code rejected by CollectionUtil.isNumeric yields 0 and no parse is
        // attempted.
        int versionNum = 0;
        if (CollectionUtil.isNumeric(mVersionCode)) {
            // Parsed only after the check passes; for example, a code of "12" gives 12.
            versionNum = Integer.parseInt(this.mVersionCode);
        }
        return versionNum;
    }

    @JSONField(name = "versionName")
    public String getVersionName() {
        return mVersionName;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(String versionCode) {
        mVersionCode = versionCode;
    }

    @JSONField(name = "versionName")
    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }
}
