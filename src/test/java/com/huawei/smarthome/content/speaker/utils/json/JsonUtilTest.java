package com.huawei.smarthome.content.speaker.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.json.JSONException;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class JsonUtilTest {
    public static class Song {
        public String name;

        public int duration;
    }

    private static void assertRefused(String json) {
        try {
            JsonUtil.jsonToMap(json);
            fail(json);
        } catch (JSONException expected) {
            // not an object
        }
    }

    @Test
    public void mapsKeepWholeNumbersAsLongsAndNestedValuesAsPlainJava() throws JSONException {
        Map<String, Object> map = JsonUtil.jsonToMap(
            "{\"id\":3,\"score\":4.5,\"vip\":true,\"tags\":[\"a\",{\"n\":1}],\"name\":\"x\"}");
        assertEquals(3L, map.get("id"));
        assertEquals(4.5, map.get("score"));
        assertEquals(true, map.get("vip"));
        List<?> tags = (List<?>) map.get("tags");
        assertEquals("a", tags.get(0));
        assertEquals(1L, ((Map<?, ?>) tags.get(1)).get("n"));

        List<Map<String, Object>> rows = JsonUtil.jsonToListMaps("[{\"k\":2}]");
        assertEquals(2L, rows.get(0).get("k"));
        assertRefused("[1,2]");
        assertRefused("\"text\"");
    }

    @Test
    public void objectsAndListsBindToClassesAndBadInputIsAJsonError() throws JSONException {
        Song song = JsonUtil.fromJson("{\"name\":\"Rain\",\"duration\":180}", Song.class);
        assertEquals("Rain", song.name);
        List<Song> songs = JsonUtil.jsonToList("[{\"name\":\"A\"},{\"name\":\"B\"}]", Song.class);
        assertEquals("B", songs.get(1).name);
        assertEquals("\"Rain\"", JsonUtil.getNoteJsonString("{\"name\":\"Rain\"}", "name"));
        for (String bad : new String[] {"", "{\"duration\":\"long\"}"}) {
            try {
                JsonUtil.fromJson(bad, Song.class);
                fail(bad);
            } catch (JSONException expected) {
                // empty text or a value of the wrong type
            }
        }
    }
}
