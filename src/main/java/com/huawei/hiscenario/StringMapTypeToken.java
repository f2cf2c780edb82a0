/*
 * Gson type token for Map<String, String>; the model argument is ignored.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Map泛型 */
public class StringMapTypeToken extends TypeToken<Map<String, String>> {
    public StringMapTypeToken(DeviceFilterModel model) {}
}
