/*
 * Opens the settings page the way a user does, through the Me tab and then its settings row, after
 * first setting the default locale. Two tests check that the language row shows and opens the
 * language page under simplified Chinese, and is gone under English. The third switches the
 * country to DE, confirms, starts again through the launcher and checks that DE holds and the
 * overseas main page opens. The default locale is saved when the test instance is built and
 * restored after each test, so one test's language never carries over into the next.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.login.LauncherActivity;
import com.huawei.smarthome.mine.CountrySelectActivity;
import com.huawei.smarthome.mine.SettingsActivity;
import com.huawei.smarthome.mine.language.activity.ChangeLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/**
 * The settings page, opened by the Me tab's settings row, has the language row only in a Chinese
 * system, where a tap on it opens the language page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SettingsLanguageRowTest {
    /**
     * Captured when the instance is built, before any test changes the default.
     */
    private final Locale system = Locale.getDefault();

    private StartTest.Start start;

    @After
    public void closeTheApp() {
        Locale.setDefault(system);
        if (start != null) {
            start.close();
        }
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void inAChineseSystemTheLanguageRowOpensTheLanguagePage() throws Exception {
        SettingsActivity settings = openSettings(Locale.SIMPLIFIED_CHINESE);
        View row = settings.findViewById(R.id.language_switch);
        assertEquals(View.VISIBLE, row.getVisibility());
        // Drops intents started while the page opened, so the next one read is the row's.
        shadowOf(settings).clearNextStartedActivities();
        row.performClick();
        assertEquals(ChangeLanguageActivity.class.getName(),
            shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inAnEnglishSystemThereIsNoLanguageRow() throws Exception {
        assertEquals(View.GONE, openSettings(Locale.ENGLISH).findViewById(R.id.language_switch).getVisibility());
    }

    @Test
    public void aCountrySwitchedInSettingsHoldsAtTheNextStart() throws Exception {
        SettingsActivity settings = openSettings(system);
        start.focus(settings);
        StartTest.Start.touch(settings.findViewById(R.id.country_switch));
        start.open(shadowOf(settings).getNextStartedActivity());
        CountrySelectActivity page = (CountrySelectActivity) start.current();
        // The index is where DE's display name, in the current default locale, sits in the page's
        // list; the country has to be present there.
        int index = page.countryList.indexOf(new Locale("", "DE").getDisplayCountry());
        ListView list = page.findViewById(R.id.country_list_view);
        list.setSelection(index);
        shadowOf(Looper.getMainLooper()).idle();
        start.focus(page);
        // A ListView only holds children for rows on screen, so the adapter index is offset by the
        // first visible one: index 40 with 38 first visible is child 2.
        StartTest.Start.touch(list.getChildAt(index - list.getFirstVisiblePosition()));
        // Lets posted work due within 700 ms run, so that getLatestDialog returns the dialog
        // raised by the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        StartTest.Start.touch(ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn));
        // the app's process ends; the next start reads the stored area and country
        start.close();
        // Re-runs the customization setup as a fresh process start would, so that the country code
        // comes from what was stored.
        CustCommUtil.initCustComm(start.app);
        start.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(start.app, LauncherActivity.class.getName()));
        start.until(OverseaMainActivity.class, 14);
        assertEquals("DE", CustCommUtil.getCountryCode());
        assertEquals(OverseaMainActivity.class, start.current().getClass());
    }

    private SettingsActivity openSettings(Locale systemLanguage) throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        // the phone's language, set in its system settings
        Locale.setDefault(systemLanguage);
        MainActivity main = (MainActivity) start.current();
        main.bottomNavigation.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ListView rows = main.findViewById(R.id.item_list);
        // Each row is built from the adapter rather than read from the list, so rows off screen
        // are found too; the row titled with the settings string gets the click.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View item = rows.getAdapter().getView(i, null, rows);
            TextView title = item.findViewById(R.id.title);
            if (title != null && main.getString(R.string.smarthome_mine_setting).contentEquals(title.getText())) {
                rows.performItemClick(item, i, i);
            }
        }
        Intent next;
        // Skips intents until the settings page's; one has to be there, or next becomes null and
        // the loop throws.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (!SettingsActivity.class.getName().equals(next.getComponent().getClassName()));
        start.open(next);
        return (SettingsActivity) start.current();
    }
}
