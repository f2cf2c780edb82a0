/*
 * Supplies the generic List<String> type to Gson.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken5 extends TypeToken<List<String>> {
}
