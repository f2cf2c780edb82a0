/*
 * Describes one member of a home as received in JSON: account, user and member ids, names, role,
 * confirmation status, and whether the home is the member's current one. fastjson maps every field
 * and accessor pair to the key on its annotation. All values are strings except the current-home
 * flag.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Member info
 */
public class MemberMqttEntity implements Serializable {
    /**
     * Fixed Java serialization id; changing it breaks reading of earlier serialized copies.
     */
    public static final long serialVersionUID = 5112656635275882481L;

    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * Kept as the sender's raw string; no value set is checked here.
     */
    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * Primitive boolean, so a payload without "isCurHome" reads as false.
     */
    @JSONField(name = "isCurHome")
    public boolean mIsCurrentHome;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "memberName")
    public String mMemberName;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "memberName")
    public String getMemberName() {
        return mMemberName;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * The annotation is needed because the bean name of isCurrentHome would be "currentHome", not
     * the "isCurHome" key the payload uses.
     */
    @JSONField(name = "isCurHome")
    public boolean isCurrentHome() {
        return mIsCurrentHome;
    }

    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        this.mConfirmStatus = confirmStatus;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    /**
     * Without the annotation this setter's bean name would be "isCurrentHome", which does not
     * match the key the getter and field use.
     */
    @JSONField(name = "isCurHome")
    public void setIsCurrentHome(boolean isCurrentHome) {
        this.mIsCurrentHome = isCurrentHome;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    @JSONField(name = "memberName")
    public void setMemberName(String memberName) {
        this.mMemberName = memberName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Prints only role, confirmation status and the current-home flag, leaving ids and names out;
     * for role "owner", status "1" and flag true it yields MemberMqttEntity{', role='owner',
     * confirmStatus='1', isCurHome='true}.
     */
    @Override
    public String toString() {
        return "MemberMqttEntity{" +
                "', role='" + mRole +
                "', confirmStatus='" + mConfirmStatus +
                "', isCurHome='" + mIsCurrentHome +
                "}";
    }
}
