/*
 * Checks the JSON helper's readers and writers on Gson trees. Optional reads convert between text,
 * numbers and booleans and fall back to a default, while strict reads throw a ScenarioException on
 * missing, null or mismatched values. Map and list-of-map parsing picks the narrowest number type,
 * and puts drop a key on null. A Map, and nothing else, can be bound to a bean.
 */
package com.huawei.hiscenario.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hiscenario.ScenarioException;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GsonUtilsTest {
    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void optionalReadsConvertTextAndFallBackToTheDefault() {
        JsonObject object = json("{\"on\":\"TRUE\",\"level\":\"2.5\",\"temp\":3.9,\"name\":7,\"gone\":null,\"word\":\"x\"}");
        assertTrue(GsonUtils.optBoolean(object, "on"));
        // "2.5" is read as a number and cut to 2, just as 3.9 is cut to 3 below; neither is
        // rounded.
        assertEquals(2, GsonUtils.optInt(object, "level"));
        assertEquals(3, GsonUtils.optInt(object, "temp"));
        // A number is read as text, and JSON null as an empty string.
        assertEquals("7", GsonUtils.optString(object, "name"));
        assertEquals("", GsonUtils.optString(object, "gone"));
        // "x" is neither a number nor a boolean, so both reads return the given default.
        assertEquals(9, GsonUtils.optInt(object, "word", 9));
        assertTrue(GsonUtils.optBoolean(object, "word", true));
        assertNull(GsonUtils.optJsonObject(object, "name"));
    }

    @Test
    public void strictReadsRefuseMissingNullAndMismatchedValues() {
        JsonObject object = json("{\"count\":4,\"gone\":null,\"word\":\"x\",\"list\":[1]}");
        assertEquals(4L, GsonUtils.getLong(object, "count"));
        assertEquals(1, GsonUtils.getJsonArray(object, "list").size());
        // A missing key, a JSON null and non-numeric text all end in a ScenarioException, not a
        // number-format or Gson error.
        for (String key : new String[] {"missing", "gone", "word"}) {
            try {
                GsonUtils.getInt(object, key);
                fail(key);
            } catch (Exception expected) {
                assertTrue(expected instanceof ScenarioException);
            }
        }
        try {
            // Reading index 0 of an empty array is reported the same way instead of as an index
            // error.
            GsonUtils.get(new JsonArray(), 0);
            fail();
        } catch (Exception expected) {
            assertTrue(expected instanceof ScenarioException);
        }
    }

    @Test
    public void mapsReadNumbersAsTheNarrowestTypeAndBadTextIsAScenarioError() throws Exception {
        // 42 fits an int, 3000000000 does not and becomes a Long, and 1.5 stays a Double; the JSON
        // null inside the nested map is kept as a key with a null value.
        Map<String, Object> map = GsonUtils.fromJson(
            "{\"a\":42,\"b\":3000000000,\"c\":1.5,\"d\":[{\"e\":null}]}", new GsonUtils.MapTypeToken().getType());
        assertEquals(42, map.get("a"));
        assertEquals(3000000000L, map.get("b"));
        assertEquals(1.5, map.get("c"));
        Map<?, ?> inner = (Map<?, ?>) ((List<?>) map.get("d")).get(0);
        assertTrue(inner.containsKey("e"));
        assertNull(inner.get("e"));
        try {
            GsonUtils.fromJson("[1,2]", JsonObject.class);
            fail();
        } catch (ScenarioException expected) {
            // text of the wrong shape is reported as a scenario error
        }
        try {
            GsonUtils.fromJson((String) null, new GsonUtils.MapTypeToken().getType());
            fail();
        } catch (ScenarioException expected) {
            // null text is refused
        }
    }

    @Test
    public void puttingNullIntoAnObjectRemovesTheKeyButAnArrayKeepsItsPlace() {
        JsonObject object = json("{\"k\":1}");
        // Putting null onto an existing key removes it, and a null string on a new key adds
        // nothing.
        GsonUtils.put(object, "k", (Object) null);
        assertFalse(object.has("k"));
        GsonUtils.put(object, "s", (String) null);
        assertFalse(object.has("s"));
        JsonArray array = new JsonArray();
        // In an array, null is appended as JSON null so later indexes keep their positions, and a
        // char is stored as a one-letter string.
        GsonUtils.put(array, (Object) null);
        GsonUtils.put(array, (Object) 'c');
        assertEquals(2, array.size());
        assertTrue(array.get(0).isJsonNull());
        assertEquals("c", array.get(1).getAsString());
    }

    /**
     * Plain bean with public fields, used as the binding target.
     */
    public static class Lamp {
        public String name;

        public int level;
    }

    @Test
    public void aMapIsBoundToABeanButAnythingElseIsRefusedAndListsOfMapsKeepExponentNumbersAsDouble() {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        map.put("name", "Desk");
        map.put("level", 3);
        Lamp lamp = GsonUtils.fromJson((Object) map, Lamp.class);
        assertEquals("Desk", lamp.name);
        assertEquals(3, lamp.level);
        try {
            GsonUtils.fromJson((Object) java.util.Arrays.asList("Desk", 3), Lamp.class);
            fail();
        } catch (ScenarioException expected) {
            assertEquals("Not a Map, can not parse", expected.getMessage());
        }

        // The exponent literal 1e2 comes back as the Double 100.0, while -5 is an Integer and true
        // a Boolean.
        List<Map<String, Object>> rows = GsonUtils.fromJson("[{\"t\":1e2,\"n\":-5,\"on\":true}]",
            new GsonUtils.ListOfMapTypeToken().getType());
        assertEquals(100.0, rows.get(0).get("t"));
        assertEquals(-5, rows.get(0).get("n"));
        assertEquals(Boolean.TRUE, rows.get(0).get("on"));
    }
}
