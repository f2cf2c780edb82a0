/*
 * Robolectric tests of ConfigInfo's Parcel writing and reading. The first round-trips a fully
 * filled ConfigInfo and checks each field and the order of the lists. The second hand-writes a
 * parcel with a tag count of 1025 and checks that reading stops there, while the fields read
 * earlier keep their parcel values.
 */
package app.navigation;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ConfigInfoTest {
    @Test
    public void everyFieldTagAndLinkSurvivesTheParcelInOrder() {
        ConfigInfo info = new ConfigInfo();
        info.name = "card";
        info.title = "Title";
        info.actionUrl = "app://open";
        info.enabled = true;
        info.width = 320;
        info.marginTop = 4;
        info.marginBottom = 8;
        info.height = 200;
        info.cancelable = false;
        info.tags.addAll(Arrays.asList("a", "b"));
        info.links.add(new LinkInfo("Help", "app://help"));
        info.links.add(new LinkInfo("Terms", "app://terms"));
        info.visible = false;
        info.pinned = true;

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it must be rewound before reading.
        parcel.setDataPosition(0);
        ConfigInfo copy = ConfigInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("card", copy.name);
        assertEquals("Title", copy.title);
        assertEquals("app://open", copy.actionUrl);
        assertTrue(copy.enabled);
        assertEquals(320, copy.width);
        assertEquals(4, copy.marginTop);
        assertEquals(8, copy.marginBottom);
        assertEquals(200, copy.height);
        assertFalse(copy.cancelable);
        assertEquals(Arrays.asList("a", "b"), copy.tags);
        assertEquals(2, copy.links.size());
        // Checking the second link shows that the list keeps its order, not only its size.
        assertEquals("Terms", copy.links.get(1).label);
        assertEquals("app://terms", copy.links.get(1).url);
        assertFalse(copy.visible);
        assertTrue(copy.pinned);
    }

    @Test
    public void aTagCountAbove1024StopsReadingAndKeepsTheDefaults() {
        Parcel parcel = Parcel.obtain();
        // Hand-written layout: six strings, a boolean, four ints, a boolean, then the tag count.
        // The assertions place title as the second string and height as the fourth int.
        for (int i = 0; i < 6; i++) {
            parcel.writeString("s" + i);
        }
        parcel.writeBoolean(true);
        parcel.writeInt(1);
        parcel.writeInt(2);
        parcel.writeInt(3);
        parcel.writeInt(4);
        parcel.writeBoolean(false);
        // One above the 1024 the test name gives as the limit, so the string after it must never
        // be read as a tag.
        parcel.writeInt(1025);
        parcel.writeString("never read");
        parcel.setDataPosition(0);

        ConfigInfo copy = new ConfigInfo(parcel);
        parcel.recycle();

        assertEquals("s1", copy.title);
        assertEquals(4, copy.height);
        assertFalse(copy.cancelable);
        assertTrue(copy.tags.isEmpty());
        assertTrue(copy.links.isEmpty());
        // The fields left unread keep the values a new ConfigInfo starts with: visible true,
        // pinned false.
        assertTrue(copy.visible);
        assertFalse(copy.pinned);
    }
}
