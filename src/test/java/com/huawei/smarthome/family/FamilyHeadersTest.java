/*
 * Launches FamilyActivity through its own start method, builds the page from the Intent that
 * launch produced, and compares each list header's left title with its expected string resource.
 */
package com.huawei.smarthome.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.family.activity.FamilyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sharing page, opened as the Mine tab's share row opens it, titles its "shared" and
 * "received" lists inside their headers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FamilyHeadersTest {
    @Test
    public void bothListsHaveTheirHeaders() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // start() launches from the application, so the shadow application holds the Intent.
        // Building the page from it gives the same extras a launch from the Mine tab would.
        FamilyActivity.start(app, "group_from_mine");
        Intent intent = shadowOf(app).getNextStartedActivity();
        FamilyActivity page = Robolectric.buildActivity(FamilyActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.smarthome_family_my_shared_tab), header(page, R.id.my_shared_header));
        assertEquals(app.getString(R.string.smarthome_family_my_received_tab), header(page, R.id.my_received_header));
    }

    private static String header(FamilyActivity page, int header) {
        // Each header id names a container view, and the title is the hwsubheader_title_left
        // TextView inside it. A missing view of either kind ends the test with a
        // NullPointerException.
        return ((TextView) page.findViewById(header).findViewById(R.id.hwsubheader_title_left)).getText().toString();
    }
}
