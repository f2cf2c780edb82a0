/*
 * Checks how a native-to-JS message serialises itself and reads its annotation. The annotated
 * message is expected to give JSON with its type and its JSField-marked, non-null fields as
 * strings, including a private one, and nothing else. It should also report the annotation's
 * permission and open flag. A message without the annotation gets an empty type and permission and
 * is not open.
 */
package com.huawei.hwcloudjs.service.jsmsg;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.hwcloudjs.annotation.JSField;
import com.huawei.hwcloudjs.annotation.JSNativeMsg;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NativeMsgTest {
    @JSNativeMsg(type = "deviceState", permission = "device.read", isOpen = true)
    static class DeviceStateMsg extends NativeMsg {
        @JSField
        private String devId = "dev-1";

        @JSField
        Integer level = 3;

        /**
         * Marked with JSField but null, so it must be left out of the JSON.
         */
        @JSField
        String room = null;

        String notSent = "internal";
    }

    static class PlainMsg extends NativeMsg {
        @JSField
        String text = "hi";
    }

    @Test
    public void jsonCarriesTheTypeAndOnlyTheMarkedNonNullFieldsAsText() throws Exception {
        DeviceStateMsg msg = new DeviceStateMsg();
        JSONObject json = new JSONObject(msg.toJsonString());
        assertEquals("deviceState", json.getString("type"));
        assertEquals("dev-1", json.getString("devId"));
        // The Integer 3 is expected as the string "3", not as a JSON number.
        assertEquals("3", json.get("level"));
        assertFalse(json.has("room"));
        assertFalse(json.has("notSent"));
        // Three keys: type, devId and level. room is null and notSent has no JSField mark.
        assertEquals(3, json.length());
        assertEquals("device.read", msg.getPermission());
        assertTrue(msg.isOpen());

        PlainMsg plain = new PlainMsg();
        JSONObject plainJson = new JSONObject(plain.toJsonString());
        // Without JSNativeMsg, type is still written, as an empty string.
        assertEquals("", plainJson.getString("type"));
        assertEquals("hi", plainJson.getString("text"));
        assertEquals("", plain.getPermission());
        assertFalse(plain.isOpen());
    }
}
