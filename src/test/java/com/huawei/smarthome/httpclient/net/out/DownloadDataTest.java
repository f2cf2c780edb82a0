/*
 * Checks that a download record keeps every field through a Parcel round trip and that its retry
 * budget goes with it. Each canRetry call spends one retry. Three are spent before the parcel is
 * written, and two more succeed on the copy before the next call fails, so five are allowed in
 * all.
 */
package com.huawei.smarthome.httpclient.net.out;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DownloadDataTest {
    @Test
    public void fiveRetriesAreAllowedAndTheUsedBudgetTravelsThroughAParcel() {
        DownloadData data = new DownloadData();
        data.url = "https://example.invalid/plugin.apk";
        data.name = "plugin.apk";
        data.currentLength = 512L;
        data.totalLength = 2048L;
        data.percent = 25.0F;
        data.status = 2;
        data.lastModify = "lm";
        assertTrue(data.canRetry());
        assertTrue(data.canRetry());
        assertTrue(data.canRetry());

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at the end of the data, so it must be rewound to 0
        // before the creator reads.
        parcel.setDataPosition(0);
        DownloadData back = DownloadData.CREATOR.createFromParcel(parcel);
        // The copy is fully built by now, so the parcel can go back to the pool.
        parcel.recycle();

        assertEquals(data.url, back.url);
        assertEquals("plugin.apk", back.name);
        assertEquals(512L, back.currentLength);
        assertEquals(2048L, back.totalLength);
        assertEquals(25.0F, back.percent, 0F);
        assertEquals(2, back.status);
        assertEquals("lm", back.lastModify);
        assertTrue(back.canRetry());
        assertTrue(back.canRetry());
        // This sixth call overall is the one that fails, which shows the three retries spent
        // before parceling were carried over, not reset.
        assertFalse(back.canRetry());
    }
}
