/*
 * Checks that JsonConvert keeps numbers exact in both directions between a React Native map and a
 * JSONObject. A fraction such as 0.5 is not rounded, and a millisecond timestamp beyond the int
 * range, 1700000000000, arrives as the same double. A delta of 0.0 demands exact equality.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class JsonConvertTest {
    @Test
    public void fractionsAndLongTimestampsCrossTheBridgeWhole() throws JSONException {
        WritableNativeMap level = new WritableNativeMap();
        level.putDouble("volume", 0.5);
        assertEquals(0.5, JsonConvert.reactToJson(level).getDouble("volume"), 0.0);
        JSONObject time = new JSONObject("{\"at\":1700000000000}");
        assertEquals(1700000000000.0, JsonConvert.jsonToReact(time).getDouble("at"), 0.0);
    }
}
