package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 安防门磁
 *
 */
public class HornDoorEntity extends BaseServiceTypeEntity {
    /**
     * 设备 event 字段
     */
    public static final String EVENT = "event";

    /**
     * 设备 status 字段
     */
    public static final String STATUS = "status";

    /**
     * 设备 tamper 字段
     */
    public static final String TAMPER = "tamper";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -784864084639679783L;

    /**
     * 通知APP： 0已关闭， 1已  被防拆开防， 2开 1-开门事件,2-开窗事件
     */
    @JSONField(name = EVENT)
    public int mEvent;

    /**
     * 1开代表设备向app通知有开门动作, 0 关代表没有开门动作，    1-开, 0-关
     */
    @JSONField(name = STATUS)
    public int mStatus;

    /**
     * 门磁防拆告警， 1-被拆开
     */
    @JSONField(name = TAMPER)
    public int mTamper;

    /**
     * mEvent starts at -1 rather than 0 because 0 is a reported event value. Until an "event" key
     * arrives, -1 marks "nothing received". Callers checking for 0 must not treat the initial
     * state as an event.
     */
    public HornDoorEntity() {
        mEvent = -1;
    }

    /**
     * @return 通知APP： 0已关闭， 1已  被防拆开防， 2开 1-开门事件,2-开窗事件
     */
    @JSONField(name = EVENT)
    public int getEvent() {
        return mEvent;
    }

    /**
     * @return 1开代表设备向app通知有开门动作, 0 关代表没有开门动作，    1-开, 0-关
     */
    @JSONField(name = STATUS)
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = TAMPER)
    public int getTamper() {
        return mTamper;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        mStatus = jsonObject.optInt(STATUS, mStatus);
        mEvent = jsonObject.optInt(EVENT, mEvent);
        mTamper = jsonObject.optInt(TAMPER, mTamper);
        return this;
    }

    @JSONField(name = EVENT)
    public void setEvent(int event) {
        mEvent = event;
    }

    /**
     * 设置 1开代表设备向app通知有开门动作, 0 关代表没有开门动作
     *
     * @param open 1开代表设备向app通知有开门动作, 0 关代表没有开门动作
     */
    @JSONField(name = STATUS)
    public void setStatus(int open) {
        mStatus = open;
    }

    /**
     * tamper uses 1 for "opened", per the field comment. No other value is interpreted here.
     */
    @JSONField(name = TAMPER)
    public void setTamper(int tamper) {
        mTamper = tamper;
    }
}
