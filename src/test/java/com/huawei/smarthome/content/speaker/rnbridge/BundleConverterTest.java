/*
 * Turns a React Native map holding a boolean, an int, a string, a nested map and an array into an
 * Android Bundle and reads each value back. Nested maps become nested Bundles, and arrays become
 * Bundles keyed by the element index written as a string.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BundleConverterTest {
    @Test
    public void screenParametersBecomeABundleWithNestedMapsAndIndexedArrays() {
        WritableNativeMap inner = new WritableNativeMap();
        inner.putString("skillId", "clock");
        WritableNativeArray list = new WritableNativeArray();
        list.pushDouble(1.5);
        list.pushString("alarm");
        WritableNativeMap params = new WritableNativeMap();
        params.putBoolean("isPlaying", true);
        params.putInt("volume", 7);
        params.putString("title", "Morning");
        params.putMap("skill", inner);
        params.putArray("items", list);

        Bundle bundle = BundleConverter.toBundle(params);

        assertTrue(bundle.getBoolean("isPlaying"));
        assertEquals(7, bundle.getInt("volume"));
        assertEquals("Morning", bundle.getString("title"));
        assertEquals("clock", bundle.getBundle("skill").getString("skillId"));
        // Index 0 holds the double 1.5 and index 1 the string "alarm", so mixed element types each
        // keep their own getter.
        assertEquals(1.5, bundle.getBundle("items").getDouble("0"), 0);
        assertEquals("alarm", bundle.getBundle("items").getString("1"));
        // A null map yields an empty Bundle instead of null or an exception.
        assertTrue(BundleConverter.toBundle((WritableNativeMap) null).isEmpty());
    }
}
