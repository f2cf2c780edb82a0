/*
 * Holds a color as hue, saturation and brightness ints filled by parseJsonData from a JSONObject,
 * with each read falling back to the field's current value so partial reports merge.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class ColourHsbEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 5735590701781329040L;

    /**
     * 色相
     */
    public int mHue;

    /**
     * 饱和度
     */
    public int mSaturation;

    /**
     * 亮度
     */
    public int mBrightness;

    /**
     * 获取-色相
     *
     * @return Hue
     */
    public int getHue() {
        return mHue;
    }

    /**
     * 获取-饱和度
     *
     * @return Saturation
     */
    public int getSaturation() {
        return mSaturation;
    }

    /**
     * 获取-亮度
     *
     * @return Brightness
     */
    public int getBrightness() {
        return mBrightness;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            mSaturation = data.optInt("colourHsb", mSaturation);
            // A payload such as {"hue":120} changes only mHue; the other fields keep their earlier
            // values, and no range is checked on any of them.
            mHue = data.optInt("hue", mHue);
            mSaturation = data.optInt("saturation", mSaturation);
            mBrightness = data.optInt("brightness", mBrightness);
        }
        return this;
    }

    /**
     * 设置-亮度
     *
     * @param brightness 亮度
     */
    public void setBrightness(int brightness) {
        // Setters store values as given; nothing ties them together or converts them to another
        // color model.
        mBrightness = brightness;
    }

    /**
     * 设置-色相
     *
     * @param hue 色相
     */
    public void setHue(int hue) {
        mHue = hue;
    }

    /**
     * 设置-饱和度
     *
     * @param saturation 饱和度
     */
    public void setSaturation(int saturation) {
        mSaturation = saturation;
    }
}
