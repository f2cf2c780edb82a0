/*
 * Checks more of the JSON helper: array reads by index, number and boolean reads that parse text
 * through a double, puts that keep only some value types, and conversion of null and of values
 * with primitive or generic types. Failures are checked through the messages of their
 * ScenarioExceptions.
 */
package com.huawei.hiscenario.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ScenarioException;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GsonUtilsValuesTest {
    /**
     * Runs the read and returns the message of the ScenarioException it must throw; if the read
     * returns normally the test fails, and the final return exists only because the compiler
     * cannot see that fail always throws.
     */
    private static String failure(Runnable read) {
        try {
            read.run();
        } catch (Exception e) {
            assertTrue(e instanceof ScenarioException);
            return e.getMessage();
        }
        fail();
        return null;
    }

    @Test
    public void arrayReadsConvertScalarsAndNameTheIndexOfANullOrMismatchedEntry() {
        JsonArray array = JsonParser.parseString("[7,null,\"x\",{\"k\":1}]").getAsJsonArray();
        assertEquals("7", GsonUtils.getString(array, 0));
        // The object at index 3 is handed back as the same instance.
        assertSame(array.get(3), GsonUtils.getJsonObject(array, 3));
        // The bad entry's index appears in each message: 1 for the null, 2 for the string.
        assertEquals("Value at 1 is null.", failure(() -> GsonUtils.getString(array, 1)));
        assertTrue(failure(() -> GsonUtils.getJsonObject(array, 2)).endsWith(
            " 2 of type java.lang.String cannot be converted to JsonObject"));
    }

    @Test
    public void numbersAndBooleansAreReadFromTextThroughDoubleAndOtherTextIsRefused() {
        JsonObject object = JsonParser.parseString(
            "{\"big\":\"1e12\",\"exp\":\"1e3\",\"half\":\"2.5\",\"on\":\"False\",\"word\":\"maybe\",\"list\":[1]}")
            .getAsJsonObject();
        // "1e12" parses to 1.0E12, and turning that double into an int saturates at
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, GsonUtils.optInt(object, "big"));
        // "1e3" becomes 1000 the same way, so exponent text works for longs too.
        assertEquals(1000L, GsonUtils.getLong(object, "exp"));
        assertEquals(2.5, GsonUtils.getDouble(object, "half"), 0.0);
        // "False" with a capital letter is still read as false.
        assertFalse(GsonUtils.getBoolean(object, "on"));
        assertEquals(1.5, GsonUtils.optDouble(object, "word", 1.5), 0.0);
        // An array under the key is not a number, so the optional read gives 0.0.
        assertEquals(0.0, GsonUtils.optDouble(object, "list"), 0.0);
        assertEquals(1, GsonUtils.optJsonArray(object, "list").size());
        assertNull(GsonUtils.optJsonArray(object, "word"));
        assertTrue(failure(() -> GsonUtils.getBoolean(object, "word")).endsWith("cannot be converted to boolean"));
        assertTrue(failure(() -> GsonUtils.getDouble(object, "list")).endsWith("cannot be converted to double"));
    }

    @Test
    public void putsStoreStringsBooleansAndNumbersAndSkipAnyOtherType() {
        JsonObject object = new JsonObject();
        GsonUtils.put(object, "on", (Object) true);
        GsonUtils.put(object, "level", (Object) 3);
        GsonUtils.put(object, "ratio", (Object) 0.5);
        // A plain Object and a char are both skipped here, so only three keys remain, whereas an
        // array stores a char as text.
        GsonUtils.put(object, "odd", new Object());
        GsonUtils.put(object, "c", (Object) 'c');
        assertEquals(JsonParser.parseString("{\"on\":true,\"level\":3,\"ratio\":0.5}"), object);

        JsonArray array = new JsonArray();
        GsonUtils.put(array, (Object) "s");
        GsonUtils.put(array, (Object) false);
        GsonUtils.put(array, (Object) 2L);
        GsonUtils.put(array, new Object());
        // The plain Object above is skipped, and the JsonObject is appended as the same instance,
        // giving four entries.
        GsonUtils.put(array, (Object) object);
        assertEquals(4, array.size());
        assertEquals("s", array.get(0).getAsString());
        assertFalse(array.get(1).getAsBoolean());
        assertEquals(2L, array.get(2).getAsLong());
        assertSame(object, array.get(3));
    }

    @Test
    public void nullSerialisesAsJsonNullAndTextIsBoundToPrimitiveAndGenericTypes() throws ScenarioException {
        assertEquals("null", GsonUtils.toJson((Object) null));
        assertSame(JsonNull.INSTANCE, GsonUtils.toJsonTree(null));
        assertEquals(5, (int) GsonUtils.fromJson("5", int.class));
        List<Integer> levels = Arrays.asList(1, 2);
        // The explicit List<Integer> type is passed to the tree conversion, and the round trip
        // prints [1,2].
        assertEquals("[1,2]", GsonUtils.toJson(GsonUtils.toJsonTree(levels, new TypeToken<List<Integer>>() {
        }.getType())));

        // an integral literal too large for a long stays a double
        Map<String, Object> map = GsonUtils.fromJson("{\"n\":100000000000000000000}",
            new GsonUtils.MapTypeToken().getType());
        assertEquals(1e20, map.get("n"));
        try {
            GsonUtils.fromJson(JsonParser.parseString("\"text\""), JsonObject.class);
            fail();
        } catch (ScenarioException expected) {
            // a tree of the wrong shape is a scenario error
        }
    }
}
