/*
 * Starts the club page and checks that a failed first load leaves the loading view gone and the
 * network error view shown.
 */
package com.huawei.smarthome.mine.club;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ClubActivityTest {
    @Test
    public void aFailedFirstLoadShowsTheRetryPage() {
        // no cached club data, and the club request comes back with an error code
        ClubActivity page = Robolectric.buildActivity(ClubActivity.class).setup().get();
        // Idling the main looper runs any work left queued on the main thread before the two views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, page.findViewById(R.id.services_loading_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.network_error_layout).getVisibility());
    }
}
