/*
 * Exercises the conversions in JsonUtil: JSON text to maps and lists of plain Java values, binding
 * to a simple class, and extracting a named member's raw JSON. It also covers copying React Native
 * maps, NFKC normalisation and serialising without HTML escaping. Bad input of every kind shown
 * must surface as the checked JSONException. Song is the binding target, with public fields named
 * like the JSON keys.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.facebook.react.bridge.WritableNativeMap;

import org.json.JSONException;
import org.junit.Test;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonUtilTest {
    /**
     * Public and static, so the binder can create it without an enclosing instance.
     */
    public static class Song {
        public String name;

        public int duration;
    }

    /**
     * Passes only if jsonToMap throws JSONException; text that is valid JSON but not an object,
     * such as an array or a string, must be refused.
     */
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
        // The whole number 3 comes back as Long 3L and 4.5 as a Double, and nested arrays and
        // objects become a List and a Map.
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
        // getNoteJsonString returns the member's value as JSON text, so a string value keeps its
        // quotes.
        assertEquals("\"Rain\"", JsonUtil.getNoteJsonString("{\"name\":\"Rain\"}", "name"));
        // An empty text and a string where an int field is expected must both surface as
        // JSONException.
        for (String bad : new String[] {"", "{\"duration\":\"long\"}"}) {
            try {
                JsonUtil.fromJson(bad, Song.class);
                fail(bad);
            } catch (JSONException expected) {
                // empty text or a value of the wrong type
            }
        }
    }

    @Test
    public void reactMapsCopyOnlyTheNamedMemberAndMissingFloatsBecomeZero() {
        WritableNativeMap header = new WritableNativeMap();
        header.putString("token", "t1");
        WritableNativeMap body = new WritableNativeMap();
        body.putMap("header", header);
        Map<String, Object> copied = new HashMap<>();
        copied.put("kept", 1);
        // Only the members of the named child map are copied flat into copied. The missing name
        // params adds nothing, so kept plus token give a size of 2.
        JsonUtil.addHashMapFromReact(body, copied, "header");
        JsonUtil.addHashMapFromReact(body, copied, "params");
        assertEquals(2, copied.size());
        assertEquals("t1", copied.get("token"));

        HashMap<String, Float> levels = new HashMap<>();
        levels.put("volume", 0.5f);
        levels.put("bass", null);
        WritableNativeMap written = new WritableNativeMap();
        // A null Float is written as 0.0 rather than being skipped, so reading bass finds a value.
        JsonUtil.convertHashMap2WritableMapMap(levels, written);
        assertEquals(0.5, written.getDouble("volume"), 0.0);
        assertEquals(0.0, written.getDouble("bass"), 0.0);
    }

    @Test
    public void textIsNormalisedToNfkcAndWrittenWithoutHtmlEscapes() throws JSONException {
        // NFKC turns the full-width letters and digit into ASCII and the circled one into 1, so
        // these four characters give AB12; null gives an empty string.
        assertEquals("AB12", JsonUtil.normalize("\uff21\uff22\u2460\uff12"));
        assertEquals("", JsonUtil.normalize(null));
        Map<String, String> map = new HashMap<>();
        map.put("q", "<a & b>");
        // The characters <, > and & must stay literal in the output rather than being escaped.
        assertEquals("{\"q\":\"<a & b>\"}", JsonUtil.toJson(map));
    }

    @Test
    public void readersAndNotesGiveJsonErrorsForBadInputAndGenericMapsKeepDoubles() throws JSONException {
        Song song = JsonUtil.fromJson(new StringReader("{\"name\":\"Dawn\"}"), Song.class);
        assertEquals("Dawn", song.name);
        // Unlike jsonToMap, the generic map keeps the whole number 3 as the Double 3.0.
        assertEquals(3.0, JsonUtil.<Object>jsonToMapGeneric("{\"n\":3}").get("n"));
        // Each pair is text and member name: empty text, an empty name, a JSON null, and text cut
        // off before its value.
        String[][] notes = {{"", "a"}, {"{\"a\":1}", ""}, {"null", "a"}, {"{\"a\"", "a"}};
        for (String[] note : notes) {
            try {
                JsonUtil.getNoteJsonString(note[0], note[1]);
                fail(note[0] + " / " + note[1]);
            } catch (JSONException expected) {
                // empty text or name, a JSON null, or text that does not parse
            }
        }
        try {
            // A reader holding an array cannot bind to an object class.
            JsonUtil.fromJson(new StringReader("[1]"), Song.class);
            fail();
        } catch (JSONException expected) {
            // an array cannot become an object
        }
    }
}
