package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 云功能详情
 */
public class CharacteristicsEntity extends BaseServiceTypeEntity {
    /**
     * Fixed serialization id. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    public static final long serialVersionUID = 2600115582029659686L;

    /**
     * Marks "not yet reported" for fields where 0 is a real reading. Only on, brightness,
     * colorTemperature, red, green, blue and mode start at this value. Every other int field
     * starts at 0, so for those 0 cannot be told apart from "absent".
     */
    public static final int DEFAULT_INIT_VALUE = -1;

    /**
     * 开关
     */
    @JSONField(name = "on")
    public int mOn = DEFAULT_INIT_VALUE;

    /**
     * 电量
     */
    @JSONField(name = "power")
    public int mPower;

    /**
     * 当前温度
     */
    @JSONField(name = "currTemperature")
    public int mCurrentTemperature;

    /**
     * 当前湿度
     */
    @JSONField(name = "currHumidity")
    public int mCurrentHumidity;

    /**
     * pm2p5等级
     */
    @JSONField(name = "pm2p5Level")
    public int mPm25Level;

    /**
     * pm2p5值
     */
    @JSONField(name = "pm2p5Value")
    public int mPm25Value;

    /**
     * voc等级
     */
    @JSONField(name = "vocLevel")
    public int mVocLevel;

    /**
     * voc值
     */
    @JSONField(name = "vocVal")
    public int mVocVal;

    /**
     * pm2p5超标报警
     */
    @JSONField(name = "pm2p5Exceed")
    public int mPm2p5Exceed;

    /**
     * voc超标报警
     */
    @JSONField(name = "vocExceed")
    public int mVocExceed;

    /**
     * 运行模式
     */
    @JSONField(name = "operationMode")
    public int mOperationMode;

    /**
     * 目标温度
     */
    @JSONField(name = "targetTemperature")
    public int mTargetTemperature;

    /**
     * 目标湿度
     */
    @JSONField(name = "targetHumidity")
    public int mTargetHumidity;

    /**
     * 风速
     */
    @JSONField(name = "windSpeed")
    public int mWindSpeed;

    /**
     * 风向
     */
    @JSONField(name = "windDirection")
    public int mWindDirection;

    /**
     * 负离子状态
     */
    @JSONField(name = "anion")
    public int mAnion;

    /**
     * 滤网更换提醒
     */
    @JSONField(name = "filterReplaceAlarm")
    public int mFilterReplaceAlarm;

    /**
     * 亮度
     */
    @JSONField(name = "brightness")
    public int mBrightness = DEFAULT_INIT_VALUE;

    /**
     * 色调
     */
    @JSONField(name = "hue")
    public int mHue;

    /**
     * 色温
     */
    @JSONField(name = "colorTemperature")
    public int mColorTemperature = DEFAULT_INIT_VALUE;

    /**
     * 升降开关状态
     */
    @JSONField(name = "control")
    public int mControl;

    /**
     * 升降情况
     */
    @JSONField(name = "percent")
    public int mPercent;

    /**
     * 当前状态
     */
    @JSONField(name = "progress")
    public int mProgress;

    /**
     * 开机/门铃时间
     */
    @JSONField(name = "bootTime")
    public int mBootTime;

    /**
     * 门锁action
     */
    @JSONField(name = "action")
    public int mAction;

    /**
     * set `r g b` color LED indicator of Gateway
     */
    @JSONField(name = "red")
    public int mRed = DEFAULT_INIT_VALUE;

    /**
     * set `r g b` color LED indicator of Gateway
     */
    @JSONField(name = "green")
    public int mGreen = DEFAULT_INIT_VALUE;

    /**
     * set `r g b` color LED indicator of Gateway
     */
    @JSONField(name = "blue")
    public int mBlue = DEFAULT_INIT_VALUE;

    /**
     * set LED indicator of Gateway.
     */
    @JSONField(name = "mode")
    public int mMode = DEFAULT_INIT_VALUE;

    /**
     * 窗帘实时百分比
     */
    @JSONField(name = "currentPercent")
    public int mCurrentPercent;

    /**
     * 窗帘触发开关上限
     */
    @JSONField(name = "favoriteLimit")
    public int mFavoriteLimit;

    /**
     * 窗帘上次运行方向
     */
    @JSONField(name = "direction")
    public int mDirection;

    /**
     * 窗帘目标百分比
     */
    @JSONField(name = "targetPercent")
    public int mTargetPercent;

    /**
     * 电量消耗
     */
    @JSONField(name = "consumption")
    public int mConsumption;

    /**
     * 窗帘指示灯
     */
    @JSONField(name = "indicator")
    public int mIndicator;

    /**
     * 电流
     */
    @JSONField(name = "current")
    public int mCurrent;

    /**
     * 电压
     */
    @JSONField(name = "voltage")
    public int mVoltage;

    /**
     * 定时列表
     */
    @JSONField(name = "timer")
    public List<DeviceTimeDelayValueEntity> mTimers;

    /**
     * 延时列表
     */
    @JSONField(name = "delay")
    public List<DeviceTimeDelayValueEntity> mDelays;
    /**
     * 软件版本
     */
    @JSONField(name = "version")
    public String mVersion;
    /**
     * 简介
     */
    @JSONField(name = "introduction")
    public String mIntroduction;
    /**
     * 背光
     */
    @JSONField(name = "backlight")
    public int mBacklight;
    /**
     * 网关sid
     */
    @JSONField(name = "sid")
    public String mSid;
    /**
     * 网关序号
     */
    @JSONField(name = "num")
    public int mNum;
    /**
     * 网关通道总数
     */
    @JSONField(name = "totalCh")
    public int mTotalCh;
    /**
     * 网关主功能通道1
     */
    @JSONField(name = "ch1")
    public int mCh1;

    /**
     * 网关主功能通道2
     */
    @JSONField(name = "ch2")
    public int mCh2;

    /**
     * 网关主功能通道3
     */
    @JSONField(name = "ch3")
    public int mCh3;

    /**
     * 网关主功能通道4
     */
    @JSONField(name = "ch4")
    public int mCh4;

    /**
     * 网关主功能通道5
     */
    @JSONField(name = "ch5")
    public int mCh5;

    /**
     * 网关主功能通道6
     */
    @JSONField(name = "ch6")
    public int mCh6;

    /**
     * 网关主功能通道7
     */
    @JSONField(name = "ch7")
    public int mCh7;

    /**
     * 网关主功能通道8
     */
    @JSONField(name = "ch8")
    public int mCh8;

    /**
     * get on
     *
     * @return the return value
     */
    @JSONField(name = "on")
    public int getOn() {
        return mOn;
    }

    /**
     * set on
     *
     * @param on on
     */
    @JSONField(name = "on")
    public void setOn(int on) {
        mOn = on;
    }

    /**
     * get power
     *
     * @return the return value
     */
    @JSONField(name = "power")
    public int getPower() {
        return mPower;
    }

    /**
     * set power
     *
     * @param power power
     */
    @JSONField(name = "power")
    public void setPower(int power) {
        mPower = power;
    }

    /**
     * get current temperature
     *
     * @return the return value
     */
    @JSONField(name = "currTemperature")
    public int getCurrentTemperature() {
        return mCurrentTemperature;
    }

    /**
     * set current temperature
     *
     * @param currentTemperature current temperature
     */
    @JSONField(name = "currTemperature")
    public void setCurrentTemperature(int currentTemperature) {
        mCurrentTemperature = currentTemperature;
    }

    /**
     * get current humidity
     *
     * @return the return value
     */
    @JSONField(name = "currHumidity")
    public int getCurrentHumidity() {
        return mCurrentHumidity;
    }

    /**
     * set current humidity
     *
     * @param currentHumidity current humidity
     */
    @JSONField(name = "currHumidity")
    public void setCurrentHumidity(int currentHumidity) {
        mCurrentHumidity = currentHumidity;
    }

    /**
     * get pm2p5 level
     *
     * @return the return value
     */
    @JSONField(name = "pm2p5Level")
    public int getPm25Level() {
        return mPm25Level;
    }

    /**
     * set pm2p5 level
     *
     * @param pm25Level pm2p5 level
     */
    @JSONField(name = "pm2p5Level")
    public void setPm25Level(int pm25Level) {
        mPm25Level = pm25Level;
    }

    /**
     * get pm25Value
     *
     * @return the return value
     */
    @JSONField(name = "pm2p5Value")
    public int getPm25Value() {
        return mPm25Value;
    }

    /**
     * set pm25Value
     *
     * @param pm25Value pm25Value
     */
    @JSONField(name = "pm2p5Value")
    public void setPm25Value(int pm25Value) {
        mPm25Value = pm25Value;
    }

    /**
     * get operation mode
     *
     * @return the return value
     */
    @JSONField(name = "operationMode")
    public int getOperationMode() {
        return mOperationMode;
    }

    /**
     * set operation mode
     *
     * @param operationMode operation mode
     */
    @JSONField(name = "operationMode")
    public void setOperationMode(int operationMode) {
        mOperationMode = operationMode;
    }

    /**
     * get target temperature
     *
     * @return the return value
     */
    @JSONField(name = "targetTemperature")
    public int getTargetTemperature() {
        return mTargetTemperature;
    }

    /**
     * set target temperature
     *
     * @param targetTemperature target temperature
     */
    @JSONField(name = "targetTemperature")
    public void setTargetTemperature(int targetTemperature) {
        mTargetTemperature = targetTemperature;
    }

    /**
     * get wind speed
     *
     * @return the return value
     */
    @JSONField(name = "windSpeed")
    public int getWindSpeed() {
        return mWindSpeed;
    }

    /**
     * set wind speed
     *
     * @param windSpeed wind speed
     */
    @JSONField(name = "windSpeed")
    public void setWindSpeed(int windSpeed) {
        mWindSpeed = windSpeed;
    }

    /**
     * get wind direction
     *
     * @return the return value
     */
    @JSONField(name = "windDirection")
    public int getWindDirection() {
        return mWindDirection;
    }

    /**
     * set wind direction
     *
     * @param windDirection wind direction
     */
    @JSONField(name = "windDirection")
    public void setWindDirection(int windDirection) {
        mWindDirection = windDirection;
    }

    /**
     * get filter Replace Alarm
     *
     * @return the return value
     */
    @JSONField(name = "filterReplaceAlarm")
    public int getFilterReplaceAlarm() {
        return mFilterReplaceAlarm;
    }

    /**
     * set filter Replace Alarm
     *
     * @param filterReplaceAlarm filter Replace Alarm
     */
    @JSONField(name = "filterReplaceAlarm")
    public void setFilterReplaceAlarm(int filterReplaceAlarm) {
        mFilterReplaceAlarm = filterReplaceAlarm;
    }

    /**
     * get brightness
     *
     * @return the return value
     */
    @JSONField(name = "brightness")
    public int getBrightness() {
        return mBrightness;
    }

    /**
     * set brightness
     *
     * @param brightness brightness
     */
    @JSONField(name = "brightness")
    public void setBrightness(int brightness) {
        mBrightness = brightness;
    }

    /**
     * get color temperature
     *
     * @return the return value
     */
    @JSONField(name = "colorTemperature")
    public int getColorTemperature() {
        return mColorTemperature;
    }

    /**
     * set color temperature
     *
     * @param colorTemperature color temperature
     */
    @JSONField(name = "colorTemperature")
    public void setColorTemperature(int colorTemperature) {
        mColorTemperature = colorTemperature;
    }

    /**
     * get progress
     *
     * @return the return value
     */
    @JSONField(name = "progress")
    public int getProgress() {
        return mProgress;
    }

    /**
     * set progress
     *
     * @param progress progress
     */
    @JSONField(name = "progress")
    public void setProgress(int progress) {
        mProgress = progress;
    }

    /**
     * get action
     *
     * @return the return value
     */
    @JSONField(name = "action")
    public int getAction() {
        return mAction;
    }

    /**
     * set action
     *
     * @param action action
     */
    @JSONField(name = "action")
    public void setAction(int action) {
        mAction = action;
    }

    /**
     * get red
     *
     * @return the return value
     */
    @JSONField(name = "red")
    public int getRed() {
        return mRed;
    }

    /**
     * set red
     *
     * @param red red
     */
    @JSONField(name = "red")
    public void setRed(int red) {
        mRed = red;
    }

    /**
     * get green
     *
     * @return the return value
     */
    @JSONField(name = "green")
    public int getGreen() {
        return mGreen;
    }

    /**
     * set green
     *
     * @param green green
     */
    @JSONField(name = "green")
    public void setGreen(int green) {
        mGreen = green;
    }

    /**
     * get blue
     *
     * @return the return value
     */
    @JSONField(name = "blue")
    public int getBlue() {
        return mBlue;
    }

    /**
     * set blue
     *
     * @param blue blue
     */
    @JSONField(name = "blue")
    public void setBlue(int blue) {
        mBlue = blue;
    }

    /**
     * get mode
     *
     * @return the return value
     */
    @JSONField(name = "mode")
    public int getMode() {
        return mMode;
    }

    /**
     * set mode
     *
     * @param mode mode
     */
    @JSONField(name = "mode")
    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * get current percent
     *
     * @return the return value
     */
    @JSONField(name = "currentPercent")
    public int getCurrentPercent() {
        return mCurrentPercent;
    }

    /**
     * set current percent
     *
     * @param currentPercent current percent
     */
    @JSONField(name = "currentPercent")
    public void setCurrentPercent(int currentPercent) {
        mCurrentPercent = currentPercent;
    }

    /**
     * get target percent
     *
     * @return the return value
     */
    @JSONField(name = "targetPercent")
    public int getTargetPercent() {
        return mTargetPercent;
    }

    /**
     * set target percent
     *
     * @param targetPercent targetPercent
     */
    @JSONField(name = "targetPercent")
    public void setTargetPercent(int targetPercent) {
        mTargetPercent = targetPercent;
    }

    /**
     * get consumption
     *
     * @return the return value
     */
    @JSONField(name = "consumption")
    public int getConsumption() {
        return mConsumption;
    }

    /**
     * set consumption
     *
     * @param consumption consumption
     */
    @JSONField(name = "consumption")
    public void setConsumption(int consumption) {
        mConsumption = consumption;
    }

    /**
     * get timer
     *
     * @return timer
     */
    @JSONField(name = "timer")
    public List<DeviceTimeDelayValueEntity> getTimer() {
        return mTimers;
    }

    /**
     * set timer
     *
     * @param timer timer
     */
    @JSONField(name = "timer")
    public void setTimer(List<DeviceTimeDelayValueEntity> timer) {
        mTimers = timer;
    }

    /**
     * get delay
     *
     * @return delay
     */
    @JSONField(name = "delay")
    public List<DeviceTimeDelayValueEntity> getDelay() {
        return mDelays;
    }

    /**
     * set delay
     *
     * @param delay delay
     */
    @JSONField(name = "delay")
    public void setDelay(List<DeviceTimeDelayValueEntity> delay) {
        mDelays = delay;
    }

    /**
     * get version
     *
     * @return version
     */
    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    /**
     * set version
     *
     * @param version version
     */
    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    /**
     * get introduction
     *
     * @return introduction
     */
    @JSONField(name = "introduction")
    public String getIntroduction() {
        return mIntroduction;
    }

    /**
     * set introduction
     *
     * @param introduction String
     */
    @JSONField(name = "introduction")
    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }


    /**
     * get backlight
     *
     * @return backlight
     */
    @JSONField(name = "backlight")
    public int getBacklight() {
        return mBacklight;
    }

    /**
     * set backlight
     *
     * @param backlight int
     */
    @JSONField(name = "backlight")
    public void setBacklight(int backlight) {
        mBacklight = backlight;
    }

    /**
     * 获取网关sid
     *
     * @return sid
     */
    @JSONField(name = "sid")
    public String getSid() {
        return mSid;
    }

    /**
     * 设置网关sid
     *
     * @param sid String
     */
    @JSONField(name = "sid")
    public void setSid(String sid) {
        this.mSid = sid;
    }

    /**
     * get num
     *
     * @return num
     */
    @JSONField(name = "num")
    public int getNum() {
        return mNum;
    }

    /**
     * set num
     *
     * @param num int
     */
    @JSONField(name = "num")
    public void setNum(int num) {
        this.mNum = num;
    }

    /**
     * 获取网关通道总数
     *
     * @return mTotalCh
     */
    @JSONField(name = "totalCh")
    public int getTotalCh() {
        return mTotalCh;
    }

    /**
     * set totalCh
     *
     * @param totalCh int
     */
    @JSONField(name = "totalCh")
    public void setTotalCh(int totalCh) {
        this.mTotalCh = totalCh;
    }

    /**
     * get Ch1
     *
     * @return Ch1
     */
    @JSONField(name = "ch1")
    public int getCh1() {
        return mCh1;
    }

    /**
     * set Ch1
     *
     * @param ch1 int
     */
    @JSONField(name = "ch1")
    public void setCh1(int ch1) {
        this.mCh1 = ch1;
    }

    /**
     * get Ch2
     *
     * @return Ch2
     */
    @JSONField(name = "ch2")
    public int getCh2() {
        return mCh2;
    }

    /**
     * set Ch2
     *
     * @param ch2 int
     */
    @JSONField(name = "ch2")
    public void setCh2(int ch2) {
        this.mCh2 = ch2;
    }

    /**
     * get Ch3
     *
     * @return Ch3
     */
    @JSONField(name = "ch3")
    public int getCh3() {
        return mCh3;
    }

    /**
     * set Ch3
     *
     * @param ch3 int
     */
    @JSONField(name = "ch3")
    public void setCh3(int ch3) {
        this.mCh3 = ch3;
    }

    /**
     * get Ch4
     *
     * @return Ch4
     */
    @JSONField(name = "ch4")
    public int getCh4() {
        return mCh4;
    }

    /**
     * set Ch4
     *
     * @param ch4 int
     */
    @JSONField(name = "ch4")
    public void setCh4(int ch4) {
        this.mCh4 = ch4;
    }

    /**
     * get Ch5
     *
     * @return Ch5
     */
    @JSONField(name = "ch5")
    public int getCh5() {
        return mCh5;
    }

    /**
     * set Ch5
     *
     * @param ch5 int
     */
    @JSONField(name = "ch5")
    public void setCh5(int ch5) {
        this.mCh5 = ch5;
    }

    /**
     * get Ch6
     *
     * @return Ch6
     */
    @JSONField(name = "ch6")
    public int getCh6() {
        return mCh6;
    }

    /**
     * set Ch6
     *
     * @param ch6 int
     */
    @JSONField(name = "ch6")
    public void setCh6(int ch6) {
        this.mCh6 = ch6;
    }

    /**
     * get Ch7
     *
     * @return Ch7
     */
    @JSONField(name = "ch7")
    public int getCh7() {
        return mCh7;
    }

    /**
     * set Ch7
     *
     * @param ch7 int
     */
    @JSONField(name = "ch7")
    public void setCh7(int ch7) {
        this.mCh7 = ch7;
    }

    /**
     * get Ch8
     *
     * @return Ch8
     */
    @JSONField(name = "ch8")
    public int getCh8() {
        return mCh8;
    }

    /**
     * set Ch8
     *
     * @param ch8 int
     */
    @JSONField(name = "ch8")
    public void setCh8(int ch8) {
        this.mCh8 = ch8;
    }

    /**
     * 解析ch相关的类容
     *
     * @param srcObj 服务对应的原始值
     */
    private void parseChannel(JSONObject srcObj) {
        // Each key falls back to the current field value, so a payload without channel keys keeps
        // the previous channel state. A value such as 2.9 is truncated to 2 by optInt, and a
        // non-numeric value also keeps the old value.
        mTotalCh = srcObj.optInt("totalCh", mTotalCh);
        // ch1 to ch8 are read independently. A payload may carry only some of them, and the ones
        // it does not carry keep their earlier values rather than being reset.
        mCh1 = srcObj.optInt("ch1", mCh1);
        mCh2 = srcObj.optInt("ch2", mCh2);
        mCh3 = srcObj.optInt("ch3", mCh3);
        mCh4 = srcObj.optInt("ch4", mCh4);
        mCh5 = srcObj.optInt("ch5", mCh5);
        mCh6 = srcObj.optInt("ch6", mCh6);
        mCh7 = srcObj.optInt("ch7", mCh7);
        mCh8 = srcObj.optInt("ch8", mCh8);
    }

    /**
     * Merges the service JSON into this instance instead of building a new one. A key that is
     * missing or non-numeric leaves its field unchanged. Repeated calls therefore accumulate
     * state, and a value seen earlier survives until a later payload overrides it.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject srcObj) {
        // A null source is ignored. The object comes back unchanged rather than throwing, so
        // callers may pass an absent service body directly.
        if (srcObj != null) {
            // Because the fallback for "on" starts at -1, a caller can tell whether "on" was ever
            // received. If no payload has held a usable "on", this stays -1. Any later numeric
            // value, including 0, replaces it.
            mOn = srcObj.optInt("on", mOn);
            mPower = srcObj.optInt("power", mPower);
            mCurrentTemperature = srcObj.optInt("currTemperature", mCurrentTemperature);
            mCurrentHumidity = srcObj.optInt("currHumidity", mCurrentHumidity);
            mPm25Level = srcObj.optInt("pm2p5Level", mPm25Level);
            mPm25Value = srcObj.optInt("pm2p5Value", mPm25Value);
            mVocLevel = srcObj.optInt("vocLevel", mVocLevel);
            mVocVal = srcObj.optInt("vocVal", mVocVal);
            mPm2p5Exceed = srcObj.optInt("pm2p5Exceed", mPm2p5Exceed);
            mVocExceed = srcObj.optInt("vocExceed", mVocExceed);
            mOperationMode = srcObj.optInt("operationMode", mOperationMode);
            mTargetTemperature = srcObj.optInt("targetTemperature", mTargetTemperature);
            mTargetHumidity = srcObj.optInt("targetHumidity", mTargetHumidity);
            mWindSpeed = srcObj.optInt("windSpeed", mWindSpeed);
            mWindDirection = srcObj.optInt("windDirection", mWindDirection);
            mAnion = srcObj.optInt("anion", mAnion);
            mFilterReplaceAlarm = srcObj.optInt("filterReplaceAlarm", mFilterReplaceAlarm);
            // brightness and colorTemperature keep -1 until a payload supplies them. A value of 0
            // is therefore a real reading, not a default.
            mBrightness = srcObj.optInt("brightness", mBrightness);
            mHue = srcObj.optInt("hue", mHue);
            mColorTemperature = srcObj.optInt("colorTemperature", mColorTemperature);
            mControl = srcObj.optInt("control", mControl);
            mPercent = srcObj.optInt("percent", mPercent);
            mProgress = srcObj.optInt("progress", mProgress);
            mBootTime = srcObj.optInt("bootTime", mBootTime);
            // red, green, blue and mode share the -1 sentinel. For example, a payload holding only
            // {"red":255} gives red=255 while green and blue stay -1, so partial colour updates
            // can be detected.
            mRed = srcObj.optInt("red", mRed);
            mGreen = srcObj.optInt("green", mGreen);
            mBlue = srcObj.optInt("blue", mBlue);
            mMode = srcObj.optInt("mode", mMode);
            mCurrentPercent = srcObj.optInt("currentPercent", mCurrentPercent);
            mFavoriteLimit = srcObj.optInt("favoriteLimit", mFavoriteLimit);
            mDirection = srcObj.optInt("direction", mDirection);
            mTargetPercent = srcObj.optInt("targetPercent", mTargetPercent);
            mConsumption = srcObj.optInt("consumption", mConsumption);
            mCurrent = srcObj.optInt("current", mCurrent);
            mVoltage = srcObj.optInt("voltage", mVoltage);
            mIndicator = srcObj.optInt("indicator", mIndicator);
            // optString keeps the old text only when the key is absent. A present key replaces it
            // with the value's string form, even if that value is numeric.
            mVersion = srcObj.optString("version", mVersion);
            mIntroduction = srcObj.optString("introduction", mIntroduction);
            // timer, delay, sid, num and action are not read here. They keep whatever fastjson
            // binding or the setters last stored, and this method never clears them.
            mBacklight = srcObj.optInt("backlight", mBacklight);
            // Runs after the other fields so that all channel keys come from the same source
            // object. It follows the same keep-on-missing rule as the fields above.
            parseChannel(srcObj);
        }
        // Returns the same instance so calls can be chained. Callers that hold a reference see the
        // merged values without reassigning it.
        return this;
    }

    /**
     * Lists the fields in its own order, not declaration order, and does not print action. Timer
     * and delay lists appear through their own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        // Text fields are printed inside single quotes, so an empty string shows as '' and a null
        // value shows as 'null'.
        return "CharacteristicsEntity{" +
                "on=" + mOn +
                ", power=" + mPower +
                ", currTemperature=" + mCurrentTemperature +
                ", currHumidity=" + mCurrentHumidity +
                ", pm2p5Level=" + mPm25Level +
                ", pm2p5Value=" + mPm25Value +
                ", vocLevel=" + mVocLevel +
                ", vocVal=" + mVocVal +
                ", pm2p5Exceed=" + mPm2p5Exceed +
                ", vocExceed=" + mVocExceed +
                ", operationMode=" + mOperationMode +
                ", targetTemperature=" + mTargetTemperature +
                ", targetHumidity=" + mTargetHumidity +
                ", windSpeed=" + mWindSpeed +
                ", windDirection=" + mWindDirection +
                ", anion=" + mAnion +
                ", filterReplaceAlarm=" + mFilterReplaceAlarm +
                ", brightness=" + mBrightness +
                ", hue=" + mHue +
                ", colorTemperature=" + mColorTemperature +
                ", control=" + mControl +
                ", percent=" + mPercent +
                ", progress=" + mProgress +
                ", bootTime=" + mBootTime +
                ", version='" + mVersion + '\'' +
                ", introduction='" + mIntroduction + '\'' +
                ", red=" + mRed +
                ", green=" + mGreen +
                ", blue=" + mBlue +
                ", mode=" + mMode +
                ", totalCh=" + mTotalCh +
                ", ch1=" + mCh1 +
                ", ch2=" + mCh2 +
                ", ch3=" + mCh3 +
                ", ch4=" + mCh4 +
                ", ch5=" + mCh5 +
                ", ch6=" + mCh6 +
                ", ch7=" + mCh7 +
                ", ch8=" + mCh8 +
                ", currentPercent=" + mCurrentPercent +
                ", favoriteLimit=" + mFavoriteLimit +
                ", direction=" + mDirection +
                ", targetPercent=" + mTargetPercent +
                ", consumption=" + mConsumption +
                ", indicator=" + mIndicator +
                ", current=" + mCurrent +
                ", voltage=" + mVoltage +
                ", timer=" + mTimers +
                ", delay=" + mDelays +
                ", sid='" + mSid + '\'' +
                ", num=" + mNum +
                ", backlight=" + mBacklight +
                '}';
    }
}
