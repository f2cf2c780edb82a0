/*
 * Gson type token for a map from String keys to String values; the constructor ignores its
 * argument.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class DeviceMapTypeToken extends TypeToken<Map<String, String>> {
    public DeviceMapTypeToken(DeviceFilterModel deviceFilterModel) {
    }
}
