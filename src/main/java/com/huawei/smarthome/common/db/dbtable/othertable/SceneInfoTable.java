/*
 * Mutable holder for one row of the scene info table: an id, the user and home ids that scope the
 * row, a numeric scene id and the scene info text. SceneInfoManager fills it from query rows and
 * turns it back into ContentValues. toString passes the scene info through
 * SecurityHelper.maskSensitiveInfo instead of appending the field directly, and prints the other
 * fields as they are.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import androidx.annotation.NonNull;

import cafebabe.SecurityHelper;

/**
 * 场景信息表
 *
 * 用于保存场景信息
 */
public class SceneInfoTable {
    public int mId;
    public String mUserId;
    public String mHomeId;
    /**
     * Primitive, so it reads 0 when no scene id was set, and getContentValues writes that 0 as the
     * sceneid.
     */
    public long mSceneId;
    public String mSceneInfo;

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String mHomeId) {
        this.mHomeId = mHomeId;
    }

    public long getSceneId() {
        return mSceneId;
    }

    public void setSceneId(long mSceneId) {
        this.mSceneId = mSceneId;
    }

    public String getSceneInfo() {
        return mSceneInfo;
    }

    public void setSceneInfo(String mSceneInfo) {
        this.mSceneInfo = mSceneInfo;
    }

    @Override
    @NonNull
    public String toString() {
        return "SceneInfoTable{" + "id=" + mId
            + ", userId='" + mUserId + '\''
            + ", homeId='" + mHomeId + '\''
            + ", sceneId=" + mSceneId
            + ", sceneInfo=" + SecurityHelper.maskSensitiveInfo(mSceneInfo)
            + '}';
    }
}
