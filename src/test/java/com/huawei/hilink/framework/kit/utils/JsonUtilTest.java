/*
 * Covers JsonUtil's number readers with defaults, its parsing of broken or empty text and its
 * mapping of nested JSON onto ServiceEntity objects.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsonUtilTest {
    @Test
    public void numbersOfADeviceAnswerFallBackToTheDefaultWhenAbsentOrUnreadable() {
        // "level" is a numeric string and reads as 7, while "eco" falls back to the default. The
        // total exceeds the int range, so it must be read through the long reader.
        JSONObject data = JsonUtil.parseObject("{\"on\":1,\"level\":\"7\",\"mode\":\"eco\",\"total\":5000000000}");
        assertEquals(1, JsonUtil.getInt(data, "on", -1));
        assertEquals(7, JsonUtil.getInt(data, "level", -1));
        assertEquals(-1, JsonUtil.getInt(data, "mode", -1));
        assertEquals(-1, JsonUtil.getInt(data, "missing", -1));
        assertEquals(-1, JsonUtil.getInt((JSONObject) null, "on", -1));
        // Each default-named reader returns its extreme when the key or object is missing, and
        // getInteger returns null instead.
        assertEquals(Integer.MIN_VALUE, JsonUtil.getIntDefaultMin(data, "missing"));
        assertNull(JsonUtil.getInteger(data, "missing"));
        assertEquals(5000000000L, JsonUtil.getLongValue(data, "total", -1L));
        assertEquals(Long.MAX_VALUE, JsonUtil.getLongDefaultMax(null, "total"));

        assertEquals(1, JsonUtil.getInt("{\"on\":1}", "on", -1));
        assertEquals(-1, JsonUtil.getInt("", "on", -1));
        // convertToInt narrows a Long of 3 to 3 but rejects the string "3", giving the default.
        assertEquals(3, JsonUtil.convertToInt(3L, -1));
        assertEquals(-1, JsonUtil.convertToInt("3", -1));
    }

    @Test
    public void brokenTextGivesAnEmptyObjectButNothingToTypedReads() {
        // Empty text parses to null, but malformed text gives an empty JSONObject. The typed reads
        // getString and parseArray give null on malformed text.
        assertNull(JsonUtil.parseObject(""));
        assertTrue(JsonUtil.parseObject("{broken").isEmpty());
        assertNull(JsonUtil.getString("{broken", "devId"));
        assertNull(JsonUtil.parseArray("[1,", ServiceEntity.class));
        assertFalse(JsonUtil.isJsonObject("[1]"));
        assertTrue(JsonUtil.isJsonObject("{\"a\":1}"));

        // The service object uses "sid" for the id and a nested object for "data". The assertions
        // expect these to map onto serviceId and a data string that getInt can read.
        String answer = "{\"service\":{\"sid\":\"switch\",\"data\":{\"on\":1}},"
            + "\"services\":[{\"sid\":\"switch\"},{\"sid\":\"brightness\"}]}";
        ServiceEntity service = JsonUtil.parseObject(answer, "service", ServiceEntity.class);
        assertEquals("switch", service.getServiceId());
        assertEquals(1, JsonUtil.getInt(service.getData(), "on", -1));
        List<ServiceEntity> services = JsonUtil.parseArray(JsonUtil.getString(answer, "services"), ServiceEntity.class);
        assertEquals("brightness", services.get(1).getServiceId());
        // A key missing from the answer gives null, not an empty entity.
        assertNull(JsonUtil.parseObject(answer, "missing", ServiceEntity.class));
    }
}
