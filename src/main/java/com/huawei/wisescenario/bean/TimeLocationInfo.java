package com.huawei.wisescenario.bean;

import com.google.gson.JsonObject;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A time point chosen in the time dialogs: a clock time, or sunrise or sunset at a city. The inner
 * value holds the sunrise and sunset times of that city keyed by Type.getName().
 */
@Data
@NoArgsConstructor
public class TimeLocationInfo {
    public Type type;

    public String timeValue;

    public String city;

    public String province;

    public JsonObject innerValue;

    /**
     * Kind of time point; the name is the one written into scene parameters.
     */
    public enum Type {
        TIME("time"),
        SUNRISE("sunrise"),
        SUNSET("sunset");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
