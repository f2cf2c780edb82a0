/*
 * Extends the camera base state with recognition details and fills both its own fields and the
 * inherited mEnable and mId from one JSONObject. Keys are written inline in parseJsonData rather
 * than as constants. Each read falls back to the current value, so partial reports merge into the
 * existing state.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class CameraEntity extends CameraBaseEntity {
    public static final long serialVersionUID = -8747496180922942732L;

    /**
     * 认证类型
     */
    public String mName;

    /**
     * Read from "move" during parsing; no getter or setter exposes it in this class.
     */
    public int mMove;

    /**
     * 识别状态
     */
    public int mMatched;

    /**
     * 当前识别的用户
     */
    public String mFaceName;

    /**
     * getName
     *
     * @return String
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取识别状态
     *
     * @return int
     */
    public int getMatched() {
        return mMatched;
    }

    /**
     * getFaceName
     *
     * @return String
     */
    public String getFaceName() {
        return mFaceName;
    }

    /**
     * 解析数据
     *
     * @param data json数据
     * @return 本对象
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        // A null object leaves every field as it was and still returns this.
        if (data != null) {
            mEnable = data.optString("enable", mEnable);
            mFaceName = data.optString("faceName", mFaceName);
            mId = data.optString("id", mId);
            mMatched = data.optInt("matched", mMatched);
            mName = data.optString("name", mName);
            mMove = data.optInt("move", mMove);
        }
        return this;
    }

    /**
     * setName
     *
     * @param name String
     */
    public void setName(String name) {
        mName = name;
    }

    /**
     * setMatched
     *
     * @param matched int
     */
    public void setMatched(int matched) {
        mMatched = matched;
    }

    /**
     * setFaceName
     *
     * @param faceName String
     */
    public void setFaceName(String faceName) {
        mFaceName = faceName;
    }

}
