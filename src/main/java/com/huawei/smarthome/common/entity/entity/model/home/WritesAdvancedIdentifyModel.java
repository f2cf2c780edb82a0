/*
 * Stores five strings, mDeviceId, mPsk, mCode, mCloudUrl and mHwAccount, each starting as an empty
 * string, with plain accessors and no JSON annotations. toString prints the device id and cloud
 * URL as given, writes a fixed *** for mPsk and mCode, and passes mHwAccount through
 * SecurityHelper.maskString.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class WritesAdvancedIdentifyModel extends BaseEntityModel {
    public static final long serialVersionUID = -4460969427956993256L;

    /**
     * The empty-string defaults mean the getters return non-null until a setter is passed null.
     */
    public String mDeviceId = "";

    public String mPsk = "";

    public String mCode = "";

    public String mCloudUrl = "";

    public String mHwAccount = "";

    public String getCloudUrl() {
        return mCloudUrl;
    }

    public String getCode() {
        return mCode;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getHwAccount() {
        return mHwAccount;
    }

    public String getPsk() {
        return mPsk;
    }

    public void setCloudUrl(String cloudUrl) {
        mCloudUrl = cloudUrl;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setHwAccount(String hwAccount) {
        mHwAccount = hwAccount;
    }

    public void setPsk(String psk) {
        mPsk = psk;
    }

    @Override
    public String toString() {
        StringBuilder record = SharedHelpers.newBuilder("WritesAdvancedIdentifyModel{", "devId='");
        // The device id goes through appendFieldTo, whose argument order differs from appendValue,
        // with the builder second.
        SharedHelpers.appendFieldTo(mDeviceId, record, '\'', ", psk='");
        // the key and the authorization code are secrets and are not printed
        SharedHelpers.appendValue(record, "***", '\'', ", code='");
        SharedHelpers.appendValue(record, "***", '\'', ", cloudUrl='");
        SharedHelpers.appendValue(record, mCloudUrl, '\'', ", hwAccount='");
        // The account is appended outside the helpers, so its closing quote and the brace are
        // added by hand.
        return record.append(SecurityHelper.maskString(mHwAccount)).append('\'').append('}').toString();
    }
}
