/*
 * Checks that NavigationBarObserver reads a different global setting for each manufacturer, and
 * that its settings observer tells listeners the outcome. Three global integers are written up
 * front, and the manufacturer is switched between checks, so each assertion shows which key the
 * current vendor consults. Calling onChange on NavBarSettingObserver re-evaluates and calls
 * onShowUp or onHide on the registered listener.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.huawei.hiscenario.common.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationBarObserverTest {
    @Test
    public void eachVendorIsReadFromItsOwnGestureSettingAndListenersHearTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        NavigationBarObserver.sContext = context;
        ContentResolver resolver = context.getContentResolver();
        // At first only navigationbar_is_min is 1; force_fsg_nav_bar and navigation_gesture_on
        // start at 0.
        Settings.Global.putInt(resolver, "navigationbar_is_min", 1);
        Settings.Global.putInt(resolver, "force_fsg_nav_bar", 0);
        Settings.Global.putInt(resolver, "navigation_gesture_on", 0);
        NavigationBarObserver observer = new NavigationBarObserver();

        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(observer.isNavigationBarHidden());
        // The second vendor reports shown while navigationbar_is_min is 1, and flips to hidden
        // once force_fsg_nav_bar becomes 1, so that is the key it reads.
        ShadowBuild.setManufacturer("Xiaomi");
        assertFalse(observer.isNavigationBarHidden());
        Settings.Global.putInt(resolver, "force_fsg_nav_bar", 1);
        assertTrue(observer.isNavigationBarHidden());
        // The third vendor reports shown because navigation_gesture_on is still 0, although both
        // other keys are now 1.
        ShadowBuild.setManufacturer("OPPO");
        assertFalse(observer.isNavigationBarHidden());

        List<String> heard = new ArrayList<>();
        observer.mListeners.add(new NavigationBarObserver.VisibilityListener() {
            @Override
            public void onHide() {
                heard.add("hide");
            }

            @Override
            public void onShowUp() {
                heard.add("show");
            }
        });
        // The first onChange runs under the third vendor and reports show; the second runs after
        // switching to the first vendor and reports hide. The second constructor argument is null
        // in both.
        new NavigationBarObserver.NavBarSettingObserver(observer, null).onChange(false);
        ShadowBuild.setManufacturer("HUAWEI");
        new NavigationBarObserver.NavBarSettingObserver(observer, null).onChange(false);
        assertEquals(List.of("show", "hide"), heard);
    }
}
