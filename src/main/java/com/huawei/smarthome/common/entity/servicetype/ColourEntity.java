/*
 * Holds an RGB color as three ints read from the keys "red", "green" and "blue".
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class ColourEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 6727765730232406619L;

    /**
     * 红色
     */
    public int mRed;

    /**
     * 绿色
     */
    public int mGreen;

    /**
     * 蓝色
     */
    public int mBlue;

    /**
     * 获取-红色
     *
     * @return Red
     */
    public int getRed() {
        return mRed;
    }

    /**
     * 获取-绿色
     *
     * @return Green
     */
    public int getGreen() {
        return mGreen;
    }

    /**
     * 获取-蓝色
     *
     * @return Blue
     */
    public int getBlue() {
        return mBlue;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        // Each component is read on its own with the current value as fallback, so {"green":255}
        // changes only mGreen; no range such as 0 to 255 is enforced here or in the setters.
        if (data != null) {
            mRed = data.optInt("red", mRed);
            mGreen = data.optInt("green", mGreen);
            mBlue = data.optInt("blue", mBlue);
        }
        return this;
    }

    /**
     * 设置-蓝色
     *
     * @param blue 蓝色
     */
    public void setBlue(int blue) {
        // Setters store the value as given; a later parse replaces it only if its JSON carries
        // that key.
        mBlue = blue;
    }

    /**
     * 设置-绿色
     *
     * @param green 绿色
     */
    public void setGreen(int green) {
        mGreen = green;
    }

    /**
     * 设置-红色
     *
     * @param red 红色
     */
    public void setRed(int red) {
        mRed = red;

    }
}
