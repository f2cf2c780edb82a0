/*
 * Holds a remaining time and a remaining percentage read from the "leftTime" and "leftPer" keys.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class EdgeEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -8235211288670431842L;

    /**
     * 剩余时间
     */
    public int mLeftTime;

    /**
     * 剩余百分比
     */
    public int mLeftPercentage;

    /**
     * 获取-剩余时间
     *
     * @return LeftTime
     */
    public int getLeftTime() {
        return mLeftTime;
    }

    /**
     * 获取-剩余百分比
     *
     * @return LeftPercentage
     */
    public int getLeftPercentage() {
        return mLeftPercentage;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mLeftTime = data.optInt("leftTime", mLeftTime);
            // The percentage comes from the short key "leftPer", not "leftPercentage"; like the
            // time, it keeps its previous value when the key is missing, and neither is limited to
            // a range such as 0 to 100.
            mLeftPercentage = data.optInt("leftPer", mLeftPercentage);
        }
        return this;
    }

    /**
     * 设置-剩余百分比
     *
     * @param leftPercentage 剩余百分比
     */
    public void setLeftPercentage(int leftPercentage) {
        mLeftPercentage = leftPercentage;
    }

    /**
     * 设置-剩余时间
     *
     * @param leftTime 剩余时间
     */
    public void setLeftTime(int leftTime) {
        mLeftTime = leftTime;
    }
}
