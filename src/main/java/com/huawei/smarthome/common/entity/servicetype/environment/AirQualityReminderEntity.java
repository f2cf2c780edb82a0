/*
 * Holds five integer reminders parsed from JSON (dehumidify, humidify, purify air, close window
 * and open window), each defaulting to 0. parseJsonData copies each key that is present into its
 * field and keeps the rest, so a payload naming one reminder leaves the other four untouched.
 * toString lists all five values.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 空气质量提醒
 *
 */
public class AirQualityReminderEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 4278681006149862471L;
    /**
     * 除湿
     */
    public int mDehumidify = 0;
    /**
     * 加湿
     */
    public int mHumidity = 0;
    /**
     * 净化空气
     */
    public int mPurifyAir = 0;
    /**
     * 关窗
     */
    public int mCloseWindow = 0;
    /**
     * 开窗
     */
    public int mOpenWindow = 0;

    /**
     * 获取关窗
     *
     * @return 关窗
     */
    public int getCloseWindow() {
        return mCloseWindow;
    }

    /**
     * 获取除湿
     *
     * @return 除湿
     */
    public int getDehumidify() {
        return mDehumidify;
    }

    /**
     * 获取加湿
     *
     * @return 加湿
     */
    public int getHumidity() {
        return mHumidity;
    }

    /**
     * 获取开窗
     *
     * @return 开窗
     */
    public int getOpenWindow() {
        return mOpenWindow;
    }

    /**
     * 获取净化空气
     *
     * @return 净化空气
     */
    public int getPurifyAir() {
        return mPurifyAir;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object makes the call a no-op that still returns this.
        if (jsonObject != null) {
            // Each optInt uses the current field as its fallback, so a missing key or a value that
            // is not a number, such as true, leaves that reminder as it was. For example,
            // {"openWindow":1,"closeWindow":0} on a fresh instance gives openWindow 1 and every
            // other reminder 0.
            mDehumidify = jsonObject.optInt("dehumidify", mDehumidify);
            mHumidity = jsonObject.optInt("humidity", mHumidity);
            mPurifyAir = jsonObject.optInt("purifyAir", mPurifyAir);
            mCloseWindow = jsonObject.optInt("closeWindow", mCloseWindow);
            mOpenWindow = jsonObject.optInt("openWindow", mOpenWindow);
        }
        // Returning this allows parsing and assigning in one expression.
        return this;
    }

    /**
     * 设置关窗
     *
     * @param closeWindow 关窗
     */
    public void setCloseWindow(int closeWindow) {
        mCloseWindow = closeWindow;
    }

    /**
     * 设置除湿
     *
     * @param dehumidify 除湿
     */
    public void setDehumidify(int dehumidify) {
        mDehumidify = dehumidify;
    }

    /**
     * 设置加湿
     *
     * @param humidity 加湿
     */
    public void setHumidity(int humidity) {
        mHumidity = humidity;
    }

    /**
     * 设置开窗
     *
     * @param openWindow 开窗
     */
    public void setOpenWindow(int openWindow) {
        mOpenWindow = openWindow;
    }

    /**
     * 设置净化空气
     *
     * @param purifyAir 净化空气
     */
    public void setPurifyAir(int purifyAir) {
        mPurifyAir = purifyAir;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder("AirQualityReminderEntity{");
        // Prints the fields in the same order parseJsonData reads them.
        buffer.append("dehumidify = ").append(mDehumidify)
                .append(", humidity = ").append(mHumidity)
                .append(", purifyAir = ").append(mPurifyAir)
                .append(", closeWindow = ").append(mCloseWindow)
                .append(", openWindow = ").append(mOpenWindow)
                .append('}');
        return buffer.toString();
    }
}
