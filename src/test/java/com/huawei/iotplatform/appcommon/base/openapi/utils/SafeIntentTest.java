/*
 * Checks that SafeIntent tolerates an extra that fails to deserialize. It returns null for that
 * extra, other extras still read normally, and the same read on the plain Intent throws.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SafeIntentTest {
    /** An extra that cannot be read back once it has crossed a parcel. */
    static class Unreadable implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * readObject always throws, so deserializing the extra fails. Writing still succeeds
         * because there is no custom writeObject.
         */
        private void readObject(ObjectInputStream in) throws IOException {
            throw new IOException("corrupt");
        }
    }

    @Test
    public void anExtraThatFailsToUnparcelGivesNullInsteadOfThrowing() {
        Intent sent = new Intent("com.example.OPEN").putExtra("bad", new Unreadable()).putExtra("count", 5);
        Parcel parcel = Parcel.obtain();
        // A parcel round trip makes the received intent hold its extras in marshalled form, so the
        // corrupt object is only deserialized when an extra is first read.
        sent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is required; without it createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        SafeIntent safe = new SafeIntent(received);

        assertNull(safe.getSerializableExtra("bad"));
        // The count must still come back as 5, showing one failing extra does not cost the caller
        // the others.
        assertEquals(5, safe.getIntExtra("count", 0));
        try {
            received.getSerializableExtra("bad");
            fail("the plain intent read the corrupt extra");
        } catch (RuntimeException expected) {
            // the unsafe read throws
        }
    }
}
