/*
 * Robolectric tests of ContentInfo's Parcel reading and writing. The first round-trips a service
 * entry with every field set and checks each getter. The second hand-writes parcels and expects
 * two things: kind values of 7 and -1 both become Kind.UNKNOWN, and a category count of 2000 stops
 * the read, so later fields keep their start values.
 */
package app.navigation;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ContentInfoTest {
    @Test
    public void aServiceEntrySurvivesTheParcelWithItsKindAndCategories() {
        ContentInfo info = new ContentInfo();
        info.url = "app://svc";
        info.label = "Svc";
        info.priority = 5;
        info.kind = ContentInfo.Kind.SERVICE;
        info.categories.addAll(Arrays.asList("x", "y"));
        info.packageName = "com.example";
        info.className = "com.example.Svc";
        info.imageUrl = "img";
        info.data = "payload";

        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ContentInfo copy = ContentInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("app://svc", copy.getUrl());
        assertEquals("Svc", copy.getLabel());
        assertEquals(5, copy.getPriority());
        assertEquals(ContentInfo.Kind.SERVICE, copy.getKind());
        assertEquals(Arrays.asList("x", "y"), copy.getCategories());
        assertEquals("com.example", copy.getPackageName());
        assertEquals("com.example.Svc", copy.getClassName());
        assertEquals("img", copy.getImageUrl());
        assertEquals("payload", copy.getData());
    }

    @Test
    public void anUnknownKindFallsBackAndTooManyCategoriesStopReading() {
        Parcel parcel = Parcel.obtain();
        // Four strings come first, then ints; in both hand-written parcels, the second int is the
        // one the kind is read from.
        parcel.writeString("u");
        parcel.writeString("t");
        parcel.writeString("d");
        parcel.writeString("l");
        parcel.writeInt(1);
        parcel.writeInt(7);
        // Too many categories for the reader, so this string is taken neither as a category nor as
        // the package name.
        parcel.writeInt(2000);
        parcel.writeString("com.never.read");
        parcel.setDataPosition(0);

        ContentInfo copy = new ContentInfo(parcel);
        parcel.recycle();

        assertEquals(ContentInfo.Kind.UNKNOWN, copy.getKind());
        assertTrue(copy.getCategories().isEmpty());
        // An empty package name and null data are the values an unread ContentInfo holds.
        assertEquals("", copy.getPackageName());
        assertNull(copy.getData());

        Parcel negative = Parcel.obtain();
        for (int i = 0; i < 4; i++) {
            negative.writeString("s");
        }
        negative.writeInt(0);
        // A negative kind value must also become UNKNOWN; the zero after it is an empty category
        // count.
        negative.writeInt(-1);
        negative.writeInt(0);
        negative.setDataPosition(0);
        assertEquals(ContentInfo.Kind.UNKNOWN, new ContentInfo(negative).getKind());
        negative.recycle();
    }
}
