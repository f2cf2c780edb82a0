/*
 * Holds one home member record that fastjson reads from or writes to JSON: home, user and member
 * ids, names, account name, role, confirmation status and a current-home flag. Every value except
 * the flag is a string, so callers get it exactly as sent. Getters and setters only read and write
 * the public fields, which fastjson can also reach directly. The only logic is toString, which
 * passes the ids and names through Log.fuzzy before they reach any text.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

public class MemberMqttEntity implements Serializable {
    /**
     * Changing this value makes earlier Java-serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 5112656635275882481L;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "memberName")
    public String mMemberName;

    @JSONField(name = "accountName")
    public String mAccountName;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    /**
     * A primitive, so an absent isCurHome key leaves it false.
     */
    @JSONField(name = "isCurHome")
    public boolean mIsCurHome;

    public String getAccountName() {
        return mAccountName;
    }

    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    public String getHomeId() {
        return mHomeId;
    }

    /**
     * The getIsCurHome/setIsCurHome pair yields the bean property isCurHome, which matches the
     * field's JSON key.
     */
    public boolean getIsCurHome() {
        return mIsCurHome;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getMemberName() {
        return mMemberName;
    }

    public String getName() {
        return mName;
    }

    public String getRole() {
        return mRole;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public void setConfirmStatus(String confirmStatus) {
        mConfirmStatus = confirmStatus;
    }

    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    public void setIsCurHome(boolean curHome) {
        mIsCurHome = curHome;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setMemberName(String memberName) {
        mMemberName = memberName;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRole(String role) {
        mRole = role;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        // Ids, names and account name go through Log.fuzzy, while role, confirmation status and
        // the flag are appended as they are, so each new field needs a choice of which path it
        // takes.
        return "MemberMqttEntity{" + "homeId=" + Log.fuzzy(mHomeId)
            + ", userId='"
            + Log.fuzzy(mUserId)
            + ", name='"
            + Log.fuzzy(mName)
            + '\''
            + ", memberId='"
            + Log.fuzzy(mMemberId)
            + '\''
            + ", memberName='"
            + Log.fuzzy(mMemberName)
            + '\''
            + ", accountName='"
            + Log.fuzzy(mAccountName)
            + '\''
            + ", role='"
            + mRole
            + '\''
            + ", confirmStatus='"
            + mConfirmStatus
            + '\''
            + ", isCurHome='"
            + mIsCurHome
            + '}';
    }
}
