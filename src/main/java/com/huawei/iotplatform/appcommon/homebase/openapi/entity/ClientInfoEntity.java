/*
 * Identity and version record for a caller of the interface: uid, pid and package name identify
 * the client, the two kit versions and flag describe it, and clientBinder holds its IInterface.
 * The value -1, or an empty package name, marks a field as unknown. isInvalid reports when all
 * three identity fields are unknown, match compares only the fields both sides know, and update
 * copies the versions and flag from a ClientRequest, skipping -1. equals and hashCode compare uid,
 * pid and package name strictly, so two entities can match without being equal.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * 接口调用端信息
 *
 */
public class ClientInfoEntity {
    /**
     * -1 is the "unknown" marker for uid, pid, both versions and flag; isInvalid, match and update
     * all test for it.
     */
    public int uid = -1;

    public int pid = -1;

    public String packageName = "";

    public int coreKitVersion = -1;

    public int openKitVersion = -1;

    public int flag = -1;

    public IInterface clientBinder = null;

    public int getUid() {
        return uid;
    }

    public void setUid(int mUid) {
        this.uid = mUid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int mPid) {
        this.pid = mPid;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String mPackageName) {
        this.packageName = mPackageName;
    }

    public int getCoreKitVersion() {
        return coreKitVersion;
    }

    public void setCoreKitVersion(int mVersion) {
        this.coreKitVersion = mVersion;
    }

    public int getOpenKitVersion() {
        return openKitVersion;
    }

    public void setOpenKitVersion(int openKitVersion) {
        this.openKitVersion = openKitVersion;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public IInterface getClientBinder() {
        return clientBinder;
    }

    public void setClientBinder(IInterface clientBinder) {
        this.clientBinder = clientBinder;
    }

    /**
     * 查询客户端信息是否为空
     *
     * @return true表示信息为空
     */
    public boolean isInvalid() {
        // True only when all three identity fields are unset; for example, uid 1000 with pid -1
        // and an empty name is still valid.
        return getUid() == -1 && getPid() == -1 && TextUtils.isEmpty(getPackageName());
    }

    /**
     * 客户端信息比对
     *
     * @param entity 信息
     * @return 是否相同
     */
    public boolean match(ClientInfoEntity entity) {
        if (entity == this) {
            return true;
        }
        if (entity == null) {
            return false;
        }
        // A field causes a mismatch only when both sides know it and the values differ. For
        // example, uid 10050 with pid -1 and package "a" matches uid 10050 with pid 200 and an
        // empty package, whereas uid 10050 against uid 10051 fails regardless of the other fields.
        return !((entity.getUid() != -1 && getUid() != -1 && entity.getUid() != getUid())
                || (entity.getPid() != -1 && getPid() != -1 && entity.getPid() != getPid()))
                && (TextUtils.isEmpty(entity.getPackageName())
                || TextUtils.isEmpty(getPackageName())
                || TextUtils.equals(entity.getPackageName(), getPackageName()));
    }

    /**
     * 客户端信息更新
     *
     * @param request 新的信息
     */
    public void update(ClientRequest request) {
        if (request == null) {
            return;
        }
        // Each value is copied only if the request set it (not -1), so a request carrying only
        // version leaves openKitVersion and flag as they were; uid, pid, package name and binder
        // are never touched here.
        int version = request.getVersion();
        if (version != -1) {
            setCoreKitVersion(version);
        }
        int openKitVersoin = request.getOpenKitVersion();
        if (openKitVersoin != -1) {
            setOpenKitVersion(openKitVersoin);
        }
        int localFlag = request.getFlag();
        if (localFlag != -1) {
            setFlag(localFlag);
        }
    }

    @Override
    public int hashCode() {
        // Sums uid, pid and the package name hash, which stays consistent with equals because
        // equal entities share all three; it requires packageName to be non-null.
        return getUid() + getPid() + getPackageName().hashCode();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientInfoEntity)) {
            return false;
        }
        ClientInfoEntity entity = (ClientInfoEntity) obj;
        // Strict comparison: -1 and an empty name must match exactly, unlike in match, and the
        // versions, flag and binder are ignored.
        return entity.getUid() == getUid()
                && entity.getPid() == getPid()
                && TextUtils.equals(entity.getPackageName(), getPackageName());
    }
}
