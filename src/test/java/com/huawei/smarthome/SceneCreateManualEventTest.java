/*
 * Drives the app as a signed-in new user from the main page's scene tab to the scene create page.
 * It then hands that page the same manual-event JSON twice through its add-event entry point. It
 * checks that the first flow's trigger holds one event and that the event list counts one manual
 * event. The start helper is kept in a field so the @After method can close it, along with the
 * database singleton, after each test.
 */
package com.huawei.smarthome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseHelper;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A scene holds one manual event at most: a second one handed back by the add-event page is left
 * out, and it is not counted either.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.PhoneWithAccountApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SceneCreateManualEventTest {
    private StartTest.Start start;

    @After
    public void closeTheApp() {
        if (start != null) {
            start.close();
        }
        // Closing the static helper and nulling the field means the next test in the same JVM does
        // not find a closed helper left behind.
        if (DataBaseHelper.sInstance != null) {
            DataBaseHelper.sInstance.close();
            DataBaseHelper.sInstance = null;
        }
    }

    @Test
    public void aSecondManualEventIsNotCounted() throws Exception {
        start = StartTest.Start.asNewUser("CN", MainActivity.class);
        start.signIn(new AuthHuaweiId("4130086000123", "Li Lei", null, null, "at-1", "code-1", "CN"));
        MainActivity main = (MainActivity) start.current();
        tap(main.bottomNavigation.getChildAt(3));
        tap(main.pagerAdapter.getFragment(3).requireView().findViewById(R.id.frameLayoutAdd));
        // The tap on add only records a started intent on the shadow; the start helper has to open
        // it before the create page exists.
        start.open(shadowOf(main).getNextStartedActivity());
        SceneCreateActivity page = (SceneCreateActivity) start.current();
        String manual = "{\"eventType\":\"huawei.events.manualEvent\",\"title\":\"Tap the card\"}";
        // Both calls use the same event JSON under the same fragment tag, so the second one is the
        // duplicate whose exclusion the two assertions check.
        page.addEcaData("addEventFragment", manual);
        page.addEcaData("addEventFragment", manual);
        // Drain the main looper so any work that addEcaData posted runs before the assertions read
        // the scenario.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SceneCreateActivity.getScenarioDetail(page).getFlow().get(0).getTrigger().getEvents().size());
        assertEquals(1, page.eventInfoList.get(0).getManualEventCount());
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
