/*
 * Checks how JsonDeserializerUtil.parseElement turns a Gson tree into plain Java at any depth.
 * Objects become maps that keep their source key order, and arrays become lists. Whole numbers
 * become Long, fractions become Double, and a JSON null becomes Java null.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class JsonDeserializerUtilTest {
    @Test
    public void numbersBecomeLongOrDoubleAndObjectsKeepTheirKeyOrder() {
        Object parsed = JsonDeserializerUtil.parseElement(JsonParser.parseString(
            "{\"z\":3,\"a\":1.5,\"m\":[true,\"x\",{\"k\":-2}],\"n\":null}"));

        Map<?, ?> map = (Map<?, ?>) parsed;
        // The key order z, a, m, n is not alphabetical, so only a map that keeps insertion order
        // passes.
        assertEquals(Arrays.asList("z", "a", "m", "n"), new ArrayList<>(map.keySet()));
        assertEquals(3L, map.get("z"));
        assertEquals(1.5d, map.get("a"));
        List<?> list = (List<?>) map.get("m");
        assertEquals(Boolean.TRUE, list.get(0));
        assertEquals("x", list.get(1));
        assertEquals(-2L, ((Map<?, ?>) list.get(2)).get("k"));
        assertNull(map.get("n"));
        assertNull(JsonDeserializerUtil.parseElement(JsonNull.INSTANCE));
    }

    @Test
    public void aNumberInExponentFormKeepsItsFraction() {
        // 1e-3 has no decimal point yet is not whole, so it must come back as the Double 0.001,
        // not as a Long.
        assertEquals(0.001d, JsonDeserializerUtil.parseElement(JsonParser.parseString("1e-3")));
    }
}
