/*
 * Opens the about page through Robolectric with an explicit intent and checks that three rows each
 * show their string resource as a title. The private helper finds a row by its id and then the
 * view with id title inside it. A row without such a nested view makes the helper fail with a null
 * dereference rather than a failed assertion.
 */
package com.huawei.smarthome.about;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The about page, opened as the settings page's about row opens it, shows each row's title inside
 * the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AboutRowsTest {
    @Test
    public void eachRowShowsItsTitle() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app.getPackageName(), "com.huawei.smarthome.about.AboutActivity");
        // setup() runs create, start and resume, so the layout is inflated before the rows are
        // read.
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertEquals(app.getString(R.string.about_security_check), title(page, R.id.about_security_check));
        assertEquals(app.getString(R.string.settings_about_open_source_licenses),
            title(page, R.id.settings_about_open_source_licenses));
        assertEquals(app.getString(R.string.reject_service_title), title(page, R.id.setting_reject_service));
    }

    /**
     * The lookup is scoped to the row, so two rows that each hold a view with id title do not
     * clash.
     */
    private static String title(AboutActivity page, int row) {
        return ((TextView) page.findViewById(row).findViewById(R.id.title)).getText().toString();
    }
}
