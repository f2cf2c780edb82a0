/*
 * Checks reading and writing JSON values through dotted paths. A segment can index an array by key
 * and value, by a bare value matched on id, or by a star wildcard. Reads give a string or null.
 * getInnerValue prefers a sibling field whose name ends in a tilde. setValue reports whether
 * anything was written and does not add missing plain fields. A null path yields the shared
 * BAD_PATH.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class JsonPathTest {
    /**
     * The fixture's mode object holds a string and an explicit JSON null. The devices array holds
     * a with power off, and b with power on plus power~ set to On.
     */
    private static JsonObject scene() {
        return JsonParser.parseString("{\"mode\":{\"level\":\"low\",\"gone\":null},\"devices\":["
            + "{\"id\":\"a\",\"power\":\"off\"},{\"id\":\"b\",\"power\":\"on\",\"power~\":\"On\"}]}").getAsJsonObject();
    }

    @Test
    public void readsFollowFieldsIndexedElementsAndWildcards() {
        JsonObject scene = scene();
        assertEquals("low", JsonPath.from("mode.level").getValue(scene));
        assertEquals("on", JsonPath.from("devices[b].power").getValue(scene));
        assertEquals("off", JsonPath.from("devices[id|a].power").getValue(scene));
        // Both wildcard forms give the value of the first element, which is a's off.
        assertEquals("off", JsonPath.from("devices[*].power").getValue(scene));
        assertEquals("off", JsonPath.from("devices[id|*].power").getValue(scene));
        // For b the tilde field On wins. Element a has no power~, so getInnerValue falls back to
        // power.
        assertEquals("On", JsonPath.from("devices[b].power").getInnerValue(scene));
        assertEquals("off", JsonPath.from("devices[a].power").getInnerValue(scene));
        // An unmatched index, a missing field and a field holding JSON null all read as null.
        assertNull(JsonPath.from("devices[c].power").getValue(scene));
        assertNull(JsonPath.from("mode.missing").getValue(scene));
        assertNull(JsonPath.from("mode.gone").getValue(scene));

        JsonArray top = scene.getAsJsonArray("devices");
        // A path that starts with a bracket indexes the array it is given directly.
        assertEquals("on", JsonPath.from("[b].power").getValue(top));
        // toString rewrites the bare index with the id key.
        assertEquals("devices[id|b].power", JsonPath.from("devices[b].power").toString());
        assertEquals("devices[*].power", JsonPath.from("devices[*].power").toString());
    }

    @Test
    public void settersOverwriteOnlyExistingFieldsOfTheMatchedElements() {
        JsonObject scene = scene();
        // The two-value setter writes power, and after the call a also carries power~, which the
        // fixture did not give it.
        assertTrue(JsonPath.from("devices[a].power").setValue(scene, "on", "On"));
        JsonObject first = scene.getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals("on", first.get("power").getAsString());
        assertEquals("On", first.get("power~").getAsString());

        // A wildcard write reaches every element, so both a and b now read off.
        assertTrue(JsonPath.from("devices[*].power").setValue(scene, "off"));
        assertEquals("off", JsonPath.from("devices[b].power").getValue(scene));
        assertEquals("off", JsonPath.from("devices[a].power").getValue(scene));

        // A missing field is not created and the call returns false. An index that matches no
        // element also returns false.
        assertFalse(JsonPath.from("mode.absent").setValue(scene, "x"));
        assertFalse(scene.getAsJsonObject("mode").has("absent"));
        assertFalse(JsonPath.from("devices[z].power").setValue(scene, "x"));

        JsonArray top = scene.getAsJsonArray("devices");
        // An array root accepts the two-value setter.
        assertTrue(JsonPath.from("[b].power").setValue(top, "on", "On"));
        assertEquals("on", top.get(1).getAsJsonObject().get("power").getAsString());
        try {
            // The one-value setter throws UnsupportedOperationException on an array root.
            JsonPath.from("[b].power").setValue(top, "on");
            fail();
        } catch (UnsupportedOperationException expected) {
            // an array needs the inner value too
        }
    }

    @Test
    public void aNullPathIsTheBadPathThatNeverSets() {
        // from(null) returns the shared BAD_PATH instance, so identity comparison holds.
        assertSame(JsonPath.BAD_PATH, JsonPath.from(null));
        assertFalse(JsonPath.from(null).setValue(scene(), "x", "X"));
    }

    @Test
    public void aNullPathReadsNothingAndSetsNothing() {
        // BAD_PATH reads null from both an object root and an array root.
        assertNull(JsonPath.from(null).getValue(scene()));
        assertNull(JsonPath.from(null).getValue(new JsonArray()));
        assertFalse(JsonPath.from(null).setValue(scene(), "x"));
    }
}
