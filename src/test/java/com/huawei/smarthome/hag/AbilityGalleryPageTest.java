/*
 * Opens the services activity with an explicit intent built from the app's package name. It then
 * checks, by view parentage, that the search view puts its history, title and empty-result layouts
 * inside the page's own history and result containers. The checks run right after setup, with no
 * looper idling, so they cover only what the activity wires up while it is created.
 */
package com.huawei.smarthome.hag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.hag.activity.AbilityGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The services page, opened as the Mine tab's service entry opens it, gives its search view the
 * page's own result and history areas.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AbilityGalleryPageTest {
    @Test
    public void theSearchUsesThePagesResultAndHistoryAreas() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app.getPackageName(), "com.huawei.smarthome.hag.activity.AbilityGalleryActivity");
        AbilityGalleryActivity page = Robolectric.buildActivity(AbilityGalleryActivity.class, intent).setup().get();

        // The page must still be open, since the parent checks only mean something on a live
        // activity.
        assertFalse(page.isFinishing());
        View history = page.findViewById(R.id.ll_search_history);
        assertSame(history, page.searchView.historyLayout.getParent());
        assertSame(history, page.searchView.titleLayout.getParent());
        assertSame(page.findViewById(R.id.ll_search_result), page.searchView.emptyResultLayout.getParent());
    }
}
