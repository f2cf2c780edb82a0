/*
 * Checks how one path segment is parsed into a name, an index key and an index value, and how
 * toString prints the segment back.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class JsonPathLevelTest {
    private static JsonPathLevel parse(String text) {
        JsonPathLevel level = new JsonPathLevel();
        level.parse(text);
        return level;
    }

    @Test
    public void eachSegmentFormParsesIntoNameKeyAndValueAndPrintsBack() {
        // The form name[key|value] splits at the bar into a key and a value.
        JsonPathLevel keyed = parse("devices[sid|light]");
        assertEquals("devices", keyed.mName);
        assertEquals("sid", keyed.mIndexKey);
        assertEquals("light", keyed.mIndexValue);
        assertEquals("devices[sid|light]", keyed.toString());

        // A bare index gets the default key id, so it prints back as devices[id|3].
        JsonPathLevel byId = parse("devices[3]");
        assertEquals("id", byId.mIndexKey);
        assertEquals("3", byId.mIndexValue);
        assertEquals("devices[id|3]", byId.toString());

        // A star index sets the key to the shared WILDCARD constant, which is compared by
        // identity.
        JsonPathLevel all = parse("devices[*]");
        assertSame(JsonPathLevel.WILDCARD, all.mIndexKey);
        assertEquals("devices[*]", all.toString());

        // Without brackets the key stays null. Text with a closing bracket but no opening one
        // prints back unchanged.
        JsonPathLevel plain = parse("mode");
        assertNull(plain.mIndexKey);
        assertEquals("mode", plain.toString());
        assertEquals("odd]", parse("odd]").toString());
    }
}
