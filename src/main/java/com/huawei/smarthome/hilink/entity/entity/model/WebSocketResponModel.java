/*
 * Carries five values: event type, method, module, timestamp and a nested
 * PluginWebSocketUpdateEntityModel payload, each behind a getter and setter pair. No field has an
 * initializer, so every getter returns null until its setter runs, and callers must check before
 * use.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class WebSocketResponModel extends BaseEntityModel {
    public static final long serialVersionUID = -4369821425000695411L;
    public String mEventType;
    public String mMethod;
    public String mModule;
    /**
     * This is the only non-string field, and its getter hands back the stored reference itself, so
     * changes made through it affect this model.
     */
    public PluginWebSocketUpdateEntityModel mPluginUpdateMessage;
    public String mTimestamp;

    public String getEventType() {
        return this.mEventType;
    }

    public String getMethod() {
        return this.mMethod;
    }

    public String getModule() {
        return this.mModule;
    }

    public PluginWebSocketUpdateEntityModel getPluginUpdateMessage() {
        return this.mPluginUpdateMessage;
    }

    public String getTimestamp() {
        return this.mTimestamp;
    }

    public void setEventType(String mEventType) {
        this.mEventType = mEventType;
    }

    public void setMethod(String mMethod) {
        this.mMethod = mMethod;
    }

    public void setModule(String mModule) {
        this.mModule = mModule;
    }

    public void setPluginUpdateMessage(PluginWebSocketUpdateEntityModel mPluginUpdateMessage) {
        this.mPluginUpdateMessage = mPluginUpdateMessage;
    }

    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }
}
