/*
 * Holds a device timer service: a count, an action code, a service id and a list of
 * DeviceTimeDelayValueEntity items. Fields and accessors are tied to the JSON keys num, action,
 * sid and timer. parseJsonData refreshes the object in place from an org.json object and returns
 * the same instance.
 */
package com.huawei.smarthome.common.entity.servicetype;


import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;

import java.util.List;

import org.json.JSONObject;
import cafebabe.JsonUtil3;

public class TimerEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = -4348887188969818454L;

    public static final String NUMBER = "num";

    public static final String ACTION = "action";

    public static final String SERVICE_ID = "sid";

    public static final String TIMER = "timer";

    /**
     * timer 的数量
     */
    @JSONField(name = "num")
    public int mNumber;

    @JSONField(name = "action")
    public int mAction;

    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * The list is stored and returned by reference; neither setTimer nor getTimer makes a copy.
     */
    @JSONField(name = "timer")
    public List<DeviceTimeDelayValueEntity> mTimer;

    @JSONField(name = "action")
    public int getAction() {
        return mAction;
    }

    @JSONField(name = "num")
    public int getNumber() {
        return mNumber;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "timer")
    public List<DeviceTimeDelayValueEntity> getTimer() {
        return mTimer;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // The two ints keep their earlier values when num or action is absent. The next two
            // lines assign unconditionally, so the service id and timer list are replaced on every
            // call with a non-null object.
            mNumber = jsonObject.optInt(NUMBER, mNumber);
            mAction = jsonObject.optInt(ACTION, mAction);
            mServiceId = jsonObject.optString(SERVICE_ID);
            // The timer array is taken as its JSON text through optString and handed to
            // JsonUtil3.parseList together with the element class.
            mTimer = JsonUtil3.parseList(jsonObject.optString(TIMER), DeviceTimeDelayValueEntity.class);
        }
        return this;
    }

    @JSONField(name = "action")
    public void setAction(int action) {
        this.mAction = action;
    }

    @JSONField(name = "num")
    public void setNumber(int number) {
        this.mNumber = number;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "timer")
    public void setTimer(List<DeviceTimeDelayValueEntity> timer) {
        this.mTimer = timer;
    }
}
