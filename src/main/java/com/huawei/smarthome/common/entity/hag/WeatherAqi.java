/*
 * Holds an aqi reading as a numeric value, a text and a description, plus six int readings keyed
 * co, no2, o3, pm10, pm25 and so2. Fastjson maps each one through the matching key on its field
 * and accessors. Each int field stays 0 until set, so 0 can mean either a real zero reading or a
 * value that was never set.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class WeatherAqi {

    @JSONField(name = "aqidesc")
    public String mAqiDesc;

    /**
     * Kept as an int, while aqivaluetext holds a separate string form. This class does not keep
     * the two in step, since each setter changes only its own field.
     */
    @JSONField(name = "aqivalue")
    public int mAqiValue;

    @JSONField(name = "aqivaluetext")
    public String mAqiValueText;

    @JSONField(name = "co")
    public int mCo;

    @JSONField(name = "no2")
    public int mNo2;

    @JSONField(name = "o3")
    public int mO3;

    @JSONField(name = "pm10")
    public int mPm10;

    /**
     * The JSON key pm25 maps to a field and accessors spelled Pm2Dot5, so searching the code for
     * pm25 finds only the annotations.
     */
    @JSONField(name = "pm25")
    public int mPm2Dot5;

    @JSONField(name = "so2")
    public int mSo2;

    @JSONField(name = "aqidesc")
    public String getAqiDesc() {
        return mAqiDesc;
    }

    @JSONField(name = "aqivalue")
    public int getAqiValue() {
        return mAqiValue;
    }

    @JSONField(name = "aqivaluetext")
    public String getAqiValueText() {
        return mAqiValueText;
    }

    @JSONField(name = "co")
    public int getCo() {
        return mCo;
    }

    @JSONField(name = "no2")
    public int getNo2() {
        return mNo2;
    }

    @JSONField(name = "o3")
    public int getO3() {
        return mO3;
    }

    @JSONField(name = "pm10")
    public int getPm10() {
        return mPm10;
    }

    @JSONField(name = "pm25")
    public int getPm2Dot5() {
        return mPm2Dot5;
    }

    @JSONField(name = "so2")
    public int getSo2() {
        return mSo2;
    }

    @JSONField(name = "aqidesc")
    public void setAqiDesc(String aqiDesc) {
        this.mAqiDesc = aqiDesc;
    }

    @JSONField(name = "aqivalue")
    public void setAqiValue(int aqiValue) {
        this.mAqiValue = aqiValue;
    }

    @JSONField(name = "aqivaluetext")
    public void setAqiValueText(String aqiValueText) {
        this.mAqiValueText = aqiValueText;
    }

    @JSONField(name = "co")
    public void setCo(int co) {
        this.mCo = co;
    }

    @JSONField(name = "no2")
    public void setNo2(int no2) {
        this.mNo2 = no2;
    }

    @JSONField(name = "o3")
    public void setO3(int o3) {
        this.mO3 = o3;
    }

    @JSONField(name = "pm10")
    public void setPm10(int pm10) {
        this.mPm10 = pm10;
    }

    @JSONField(name = "pm25")
    public void setPm2Dot5(int pm2Dot5) {
        this.mPm2Dot5 = pm2Dot5;
    }

    @JSONField(name = "so2")
    public void setSo2(int so2) {
        this.mSo2 = so2;
    }
}
