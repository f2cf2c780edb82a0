/*
 * Opens the family care main page from an empty intent and taps two entries of the menu behind its
 * app bar's right icon, reading which activity each tap starts. For every tap, a helper opens the
 * menu again, takes the newest window root as the menu, clicks the entry by id and drains the main
 * looper. The next started activity is then read from the page's shadow, and the install entry's
 * page type extra is checked too.
 */
package com.huawei.smarthome.laboratory.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.laboratory.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The family care page's "more" icon opens its menu, and the menu's entries open the alarm
 * history and the install guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FamilyCareMainMenuTest {
    @Test
    public void moreMenuEntriesOpenTheirPages() {
        // as the install guide's last page opens it
        FamilyCareMainActivity page =
            Robolectric.buildActivity(FamilyCareMainActivity.class, new Intent()).setup().get();

        tapMenuEntry(page, R.id.ll_alarm);
        assertEquals(FamilyCareHistoryAlarmActivity.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        tapMenuEntry(page, R.id.ll_install);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(FamilyCareInstallDeviceActivity.class.getName(), install.getComponent().getClassName());
        // With a default of 0, a missing extra fails this check instead of passing it.
        assertEquals(1, install.getIntExtra("installPageType", 0));
    }

    /**
     * Opens the menu again on every call, so each tap starts from a freshly shown menu. The entry
     * id must exist in that menu's view tree, or findViewById returns null and the click throws.
     */
    private static void tapMenuEntry(FamilyCareMainActivity page, int entry) {
        page.appBar.getRightImageView().performClick();
        // Idling runs the posted work that shows the menu window before the window list is read.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // The menu is taken to be the last registered view root, that is, the window added most
        // recently. With no roots at all, the index would be -1 and this line would throw.
        View menu = windows.getRootView(names[names.length - 1]);
        menu.findViewById(entry).performClick();
        // A second idle lets work posted by the click run, so the start is recorded before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
