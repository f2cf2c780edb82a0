package com.huawei.smarthome.laboratory.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The motion details page's "more" icon opens its menu, which leads to the owned device list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FamilyCareMotionMenuTest {
    @Test
    public void moreMenuOpensTheOwnedDeviceList() {
        // as the motion card opens it once the details are loaded
        Intent open = new Intent().putExtra("details_page_type", 0);
        FamilyCareMotionDetailsActivity page =
            Robolectric.buildActivity(FamilyCareMotionDetailsActivity.class, open).setup().get();

        // the page asks for its permissions as it opens
        shadowOf(page).getNextStartedActivity();
        page.appBar.getRightImageView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View menu = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
        while (!menu.hasOnClickListeners()) {
            menu = ((ViewGroup) menu).getChildAt(0);
        }
        menu.performClick();

        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("owned_list", list.getStringExtra("device_list_type"));
    }
}
