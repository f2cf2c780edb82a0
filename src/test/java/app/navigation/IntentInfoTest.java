/*
 * Checks that IntentInfo survives a Parcel round trip, both when the intent names a component and
 * when it does not. writeToParcel, a rewind to position 0 and CREATOR.createFromParcel together
 * rebuild an object equal to the original. Equality and hashCode ignore flags but not packageName.
 * When more data follows an IntentInfo in the same parcel, that data reads back in place, so the
 * reader consumes exactly what the writer wrote.
 */
package app.navigation;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IntentInfoTest {
    /**
     * Writes into a pooled Parcel and reads back from its start; the parcel is recycled in finally
     * even when reading throws.
     */
    private static IntentInfo roundTrip(IntentInfo info) {
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data, so without this rewind
            // createFromParcel would read past what was written.
            parcel.setDataPosition(0);
            return IntentInfo.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void anIntentWithAComponentSurvivesTheParcelAndEqualityIgnoresFlags() {
        Intent intent = new Intent("com.example.OPEN").setClassName("com.example", "com.example.Page")
            .setPackage("com.example").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentInfo info = new IntentInfo(intent);

        IntentInfo copy = roundTrip(info);

        assertEquals("com.example.OPEN", copy.action);
        assertEquals("com.example", copy.packageName);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, copy.flags);
        // The component comes back as a ComponentInfo with an empty first field and the package
        // and class given to setClassName.
        assertEquals(new ComponentInfo("", "com.example", "com.example.Page"), copy.component);
        assertEquals(info, copy);
        assertEquals(info.hashCode(), copy.hashCode());
        // Changing flags on the copy keeps it equal to the original, while changing packageName
        // makes it unequal.
        copy.flags = 0;
        assertEquals(info, copy);
        copy.packageName = "com.other";
        assertNotEquals(info, copy);
    }

    @Test
    public void anIntentWithoutComponentReadsBackWithNoComponentAndTheFieldsAfterIt() {
        IntentInfo info = new IntentInfo(new Intent("com.example.VIEW").setPackage("com.example"));
        info.flags = 7;

        IntentInfo copy = roundTrip(info);

        // With no component written, the reader must still land on flags and packageName, which
        // follow the component slot.
        assertNull(copy.component);
        assertEquals(7, copy.flags);
        assertEquals("com.example", copy.packageName);
        assertEquals(info, copy);
    }

    @Test
    public void theFieldsWrittenAfterAnIntentInsideOneParcelReadBackUnchanged() {
        IntentInfo info = new IntentInfo(new Intent("com.example.VIEW").setPackage("com.example"));
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
            // Extra values written after the IntentInfo; reading them back unchanged shows that
            // createFromParcel stops exactly at the end of its own data.
            parcel.writeString("next");
            parcel.writeInt(42);
            parcel.setDataPosition(0);

            assertEquals(info, IntentInfo.CREATOR.createFromParcel(parcel));
            assertEquals("next", parcel.readString());
            assertEquals(42, parcel.readInt());
        } finally {
            parcel.recycle();
        }
    }
}
