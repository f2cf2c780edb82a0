/*
 * Mutable holder for a setting mode, key and value, filled either through the constructor, the
 * setters or the fluent ParamsBuilder.
 */
package com.huawei.wisescenario.aidl.bean;

import androidx.annotation.Keep;

public class Params {
    @Keep
    public String settingMode;

    @Keep
    public String key;

    @Keep
    public String value;

    public Params(String settingMode, String key, String value) {
        this.settingMode = settingMode;
        this.key = key;
        this.value = value;
    }

    public static ParamsBuilder builder() {
        return new ParamsBuilder();
    }

    public String getKey() {
        return this.key;
    }

    public String getSettingMode() {
        return this.settingMode;
    }

    public String getValue() {
        return this.value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSettingMode(String settingMode) {
        this.settingMode = settingMode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Fields can be set in any order, and any field left unset is null in the built Params; build
     * copies the current values, so one builder can produce several instances.
     */
    public static class ParamsBuilder {
        public String key;

        public String settingMode;

        public String value;

        public ParamsBuilder() {
        }

        public ParamsBuilder key(String key) {
            this.key = key;
            return this;
        }

        public ParamsBuilder settingMode(String settingMode) {
            this.settingMode = settingMode;
            return this;
        }

        public Params build() {
            return new Params(this.settingMode, this.key, this.value);
        }

        /**
         * Describes the builder's current state, not a built Params; Params itself does not
         * override toString.
         */
        public String toString() {
            return "Params.ParamsBuilder(settingMode=" + this.settingMode + ", key=" + this.key + ", value=" + this.value + ")";
        }

        public ParamsBuilder value(String value) {
            this.value = value;
            return this;
        }
    }
}
