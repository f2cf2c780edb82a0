/*
 * Opens the language page as the settings entry does and checks that its list holds one row per
 * supported language, with German shown by its own name. It then clicks German and checks that the
 * app language changes and that the main activity is started. The @After hook sets the app
 * language back to the system one, because the language is kept in static state that would
 * otherwise carry into later tests.
 */
package com.huawei.smarthome.mine.language.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ChangeLanguageActivityTest {
    @After
    public void followTheSystemLanguageAgain() {
        LanguageUtil.setAppLanguage("", true);
    }

    @Test
    public void thePageOffersEveryLanguageOfTheAppAndSwitchesToThePickedOne() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        // as the settings page's language entry starts it
        Intent intent = new Intent().setClassName(app, ChangeLanguageActivity.class.getName())
            .putExtra("language_index", 0);
        ChangeLanguageActivity page = Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup().get();
        ListView list = page.findViewById(R.id.language_list_view);
        assertEquals(LanguageUtil.supportLanguages.size(), list.getAdapter().getCount());
        assertEquals("Deutsch", list.getAdapter().getItem(LanguageUtil.supportLanguages.indexOf("de-DE")));

        // The row index is looked up in the supported list rather than written as a number, so the
        // test still holds if the list is reordered.
        int german = LanguageUtil.supportLanguages.indexOf("de-DE");
        // The German index is passed as the position and also as the id, so the list's click
        // listener gets it in both places.
        list.performItemClick(list.getChildAt(german), german, german);
        // Idling the main looper runs any queued work of the switch before the asserts read its
        // result.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("de-DE", LanguageUtil.appLanguage);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
