/*
 * Keeps the generic type List<String> at runtime, so Gson serializes device id lists as string
 * arrays.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken4 extends TypeToken<List<String>> {
}
