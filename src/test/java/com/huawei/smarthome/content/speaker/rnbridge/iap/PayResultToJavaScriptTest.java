/*
 * Checks that the pay result's toString output is valid JSON even when the message holds an
 * apostrophe, and that code and message come back under returnCode and returnMessage.
 */
package com.huawei.smarthome.content.speaker.rnbridge.iap;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class PayResultToJavaScriptTest {
    @Test
    public void messageWithAnApostropheStillParses() throws JSONException {
        JSONObject json = new JSONObject(new PayResultToJavaScript(30001, "user's order failed").toString());

        assertEquals(30001, json.getInt("returnCode"));
        assertEquals("user's order failed", json.getString("returnMessage"));
    }
}
