/*
 * Carries one device command. A Builder collects a type, a mode, a service id or service group id,
 * characteristic name/value pairs and an optional extra Bundle, and build copies them into a
 * CommandParam whose setters still allow later changes. HiLinkDevice.sendCommand reads the type to
 * decide between sending the characteristics to a service and running an action on a service
 * group.
 */
package com.huawei.ailife.service.kit.model;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandParam {
    public Map<String, Object> mCharasticMap;
    public Bundle mExtraParams;
    public int mMode;
    public String mServiceGroupId;
    public String mServiceId;
    public int mType;

    /**
     * Only references are copied, so the map and Bundle stay shared with the builder; adding a
     * characteristic to the builder after build also changes this object.
     */
    public CommandParam(Builder builder) {
        this.mType = builder.mType;
        this.mServiceGroupId = builder.mServiceGroupId;
        this.mServiceId = builder.mServiceId;
        this.mCharasticMap = builder.mCharasticMap;
        this.mMode = builder.mMode;
        this.mExtraParams = builder.mExtraParam;
    }

    public Map<String, Object> getCharasticMap() {
        return this.mCharasticMap;
    }

    public Bundle getExtraParams() {
        return this.mExtraParams;
    }

    public int getMode() {
        return this.mMode;
    }

    public String getServiceGroupId() {
        return this.mServiceGroupId;
    }

    public String getServiceId() {
        return this.mServiceId;
    }

    public int getType() {
        return this.mType;
    }

    public void setCharasticMap(Map<String, Object> charasticMap) {
        this.mCharasticMap = charasticMap;
    }

    public void setExtraParams(Bundle bundle) {
        this.mExtraParams = bundle;
    }

    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void setServiceGroupId(String serviceGroupId) {
        this.mServiceGroupId = serviceGroupId;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public static class Builder {
        /**
         * ConcurrentHashMap rejects null keys and values, so addCharastic with a null name or null
         * value throws NullPointerException.
         */
        public Map<String, Object> mCharasticMap = new ConcurrentHashMap();
        public Bundle mExtraParam = null;
        public int mMode = 0;
        /**
         * Ids default to empty strings, not null, so an id that is never set reaches the service
         * as an empty string.
         */
        public String mServiceGroupId = "";
        public String mServiceId = "";
        /**
         * In HiLinkDevice.sendCommand, type 0 sends the characteristics to the service id and type
         * 1 runs an action on the service group id; any other value makes no remote call and the
         * callback never fires.
         */
        public int mType = 0;

        public Builder addCharastic(String name, Object value) {
            this.mCharasticMap.put(name, value);
            return this;
        }

        public CommandParam build() {
            return new CommandParam(this);
        }

        public Builder extra(Bundle bundle) {
            this.mExtraParam = bundle;
            return this;
        }

        public Builder mode(int i) {
            this.mMode = i;
            return this;
        }

        public Builder serviceGroupId(String serviceGroupId) {
            this.mServiceGroupId = serviceGroupId;
            return this;
        }

        public Builder serviceId(String serviceId) {
            this.mServiceId = serviceId;
            return this;
        }

        public Builder type(int i) {
            this.mType = i;
            return this;
        }
    }
}
