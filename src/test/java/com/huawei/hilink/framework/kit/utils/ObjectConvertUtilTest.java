/*
 * Checks that ObjectConvertUtil's casts from untyped values keep only entries of the wanted key
 * and value types, and give empty or null results where a cast would otherwise fail.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ObjectConvertUtilTest {
    @Test
    public void mapsFromDeviceDataKeepOnlyTextKeysWithValuesOfTheWantedType() {
        // The map mixes an Integer value, a String value, a null value and a non-String key, so
        // each converter's filter shows in what it keeps.
        Map<Object, Object> data = new HashMap<>();
        data.put("on", 1);
        data.put("mode", "eco");
        data.put("level", null);
        data.put(7, 2);
        Map<String, Integer> numbers = ObjectConvertUtil.convertToMapInteger(data);
        assertEquals(Collections.singletonMap("on", 1), numbers);
        assertEquals(Collections.singletonMap("mode", "eco"), ObjectConvertUtil.convertToMapString(data));
        // The object converter keeps two of the four entries. It returns null for a non-map input
        // and for null.
        assertEquals(2, ObjectConvertUtil.convertToMapObject(data).size());
        assertNull(ObjectConvertUtil.convertToMapObject(Arrays.asList("on")));
        assertNull(ObjectConvertUtil.convertToMapObject(null));

        // The concurrent converter keeps only Boolean values, so "ble" with a string value is
        // dropped. A plain map that is not a ConcurrentHashMap, and null, give an empty map.
        ConcurrentHashMap<Object, Object> switches = new ConcurrentHashMap<>();
        switches.put("wifi", true);
        switches.put("ble", "yes");
        assertEquals(Collections.singletonMap("wifi", true), ObjectConvertUtil.convertToConcurrentHashMapObject(switches));
        Map<String, Boolean> plain = Collections.singletonMap("wifi", true);
        assertTrue(ObjectConvertUtil.convertToConcurrentHashMapObject(plain).isEmpty());
        assertTrue(ObjectConvertUtil.convertToConcurrentHashMapObject(null).isEmpty());
    }

    @Test
    public void valuesOfAnotherTypeGiveEmptyResultsInsteadOfFailing() {
        // Elements of another type and nulls are dropped from the list, keeping order. A non-list
        // input or a null target class gives an empty list.
        assertEquals(Arrays.asList("a", "c"),
            ObjectConvertUtil.convertToListT(Arrays.asList("a", 2, null, "c"), String.class));
        assertTrue(ObjectConvertUtil.convertToListT("a", String.class).isEmpty());
        assertTrue(ObjectConvertUtil.convertToListT(Arrays.asList("a"), null).isEmpty());

        assertEquals("abc", ObjectConvertUtil.convertToString("abc"));
        // Anything that is not a String, including null, becomes the empty string.
        assertEquals("", ObjectConvertUtil.convertToString(12));
        assertEquals("", ObjectConvertUtil.convertToString(null));
        // A Long is not turned into an Integer even when the value fits, so the result is null.
        assertNull(ObjectConvertUtil.convertToGenerics(3L, Integer.class));
        assertEquals(Integer.valueOf(3), ObjectConvertUtil.convertToGenerics(3, Integer.class));
        // Inputs of the wrong type give null from the byte-array and layout-params converters.
        assertNull(ObjectConvertUtil.convertToByteArray("ab"));
        assertNull(ObjectConvertUtil.convertToLinearLayoutParams(new Object()));
    }
}
