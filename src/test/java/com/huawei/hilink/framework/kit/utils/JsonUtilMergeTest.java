/*
 * Tests JsonUtil's merge of two JSON strings, its nested reads with a fallback value, its typed
 * parse and its long conversions. Each case checks the fallback for missing, mistyped or malformed
 * input.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsonUtilMergeTest {
    @Test
    public void aMergeLetsTheSecondObjectWinAndAnEmptySideGivesTheOtherAsItIs() {
        // Keys in the second object win ("on" becomes 1), and keys only in the first are kept
        // ("mode" stays 2).
        JSONObject merged = JsonUtil.parseObject(JsonUtil.mergerJsonString("{\"on\":0,\"mode\":2}", "{\"on\":1}"));
        assertEquals(1, merged.getIntValue("on"));
        assertEquals(2, merged.getIntValue("mode"));

        String only = "{\"on\":1}";
        // When one side is empty or null, the other string itself is returned, not a copy, which
        // assertSame checks. A malformed first side also yields the second, checked only for
        // equality.
        assertSame(only, JsonUtil.mergerJsonString("", only));
        assertSame(only, JsonUtil.mergerJsonString(only, null));
        assertEquals(only, JsonUtil.mergerJsonString("{broken", only));
    }

    @Test
    public void nestedReadsGiveTheDefaultOrNullWhenTheValueIsMissingOrOfAnotherKind() {
        JSONObject data = JsonUtil.parseObject("{\"list\":[1,2],\"name\":\"abc\"}");
        Object fallback = new Object();
        // A missing key gives null, not the fallback. A value of another kind, an empty key or a
        // null object gives the fallback object itself.
        assertEquals(2, ((JSONArray) JsonUtil.getJsonArray(data, "list", fallback)).size());
        assertNull(JsonUtil.getJsonArray(data, "missing", fallback));
        assertSame(fallback, JsonUtil.getJsonArray(data, "name", fallback));
        assertSame(fallback, JsonUtil.getJsonArray(data, "", fallback));
        assertSame(fallback, JsonUtil.getJsonArray(null, "list", fallback));

        // getObject returns the raw nested value, here a JSONArray, and null for empty text.
        assertTrue(JsonUtil.getObject("{\"list\":[1]}", "list") instanceof JSONArray);
        assertNull(JsonUtil.getObject("", "list"));
    }

    @Test
    public void typedAndLongReadsFallBackOnBadInput() {
        // The anonymous TypeReference subclass keeps the generic Map type at runtime, so the value
        // parses as an Integer.
        TypeReference<Map<String, Integer>> type = new TypeReference<Map<String, Integer>>() { };
        assertEquals(Integer.valueOf(3), JsonUtil.parseObject("{\"a\":3}", type).get("a"));
        assertNull(JsonUtil.parseObject("{broken", type));
        assertNull(JsonUtil.parseObject(null, type));

        // convertToLong accepts only numbers: the string "5" and null both give the default.
        assertEquals(5L, JsonUtil.convertToLong(5, -1L));
        assertEquals(-1L, JsonUtil.convertToLong("5", -1L));
        assertEquals(-1L, JsonUtil.convertToLong(null, -1L));
        // Missing and non-numeric values give the default in each reader, here Integer.MAX_VALUE
        // and -1.
        assertEquals(Integer.MAX_VALUE, JsonUtil.getIntDefaultMax(JsonUtil.parseObject("{}"), "a"));
        assertEquals(-1L, JsonUtil.getLongValue(JsonUtil.parseObject("{\"a\":\"x\"}"), "a", -1L));
        assertEquals(-1, JsonUtil.getInt("{\"a\":\"x\"}", "a", -1));
    }
}
