package com.huawei.smarthome.content.speaker.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class JsonDeserializerUtilTest {
    @Test
    public void elementsBecomePlainValuesWithWholeNumbersAsLongs() {
        Map<?, ?> map = (Map<?, ?>) JsonDeserializerUtil.parseElement(
            JsonParser.parseString("{\"id\":3,\"score\":4.5,\"vip\":true,\"tags\":[\"a\",{\"n\":1}],\"name\":\"x\"}"));
        assertEquals(3L, map.get("id"));
        assertEquals(4.5, map.get("score"));
        assertEquals(true, map.get("vip"));
        assertEquals("x", map.get("name"));
        List<?> tags = (List<?>) map.get("tags");
        assertEquals("a", tags.get(0));
        assertEquals(1L, ((Map<?, ?>) tags.get(1)).get("n"));
        assertNull(JsonDeserializerUtil.parseElement(JsonNull.INSTANCE));
    }
}
