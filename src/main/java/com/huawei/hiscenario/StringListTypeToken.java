/*
 * Gson TypeToken capturing List<String>; the fragment argument is ignored.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken(ScenarioFragment fragment) {
    }
}
