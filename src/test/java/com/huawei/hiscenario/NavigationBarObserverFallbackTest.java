/*
 * Checks how NavigationBarObserver decides whether the bar is hidden when no vendor gesture
 * setting has been written. Without a context it reports the bar as shown. With a context, the bar
 * counts as hidden when the display's real height equals its height and as shown once the real
 * height is 120 pixels taller. A permanent menu key makes it hidden again.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hiscenario.common.util.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowViewConfiguration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NavigationBarObserverFallbackTest {
    @Test
    public void withoutTheVendorSettingTheBarCountsAsHiddenWhenItTakesNoScreenOrKeysExist() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        NavigationBarObserver observer = new NavigationBarObserver();
        // Clearing the static context after construction takes the no-context path, which answers
        // false.
        NavigationBarObserver.sContext = null;
        assertFalse(observer.isNavigationBarHidden());

        NavigationBarObserver.sContext = context;
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        assertTrue(observer.isNavigationBarHidden());

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // A real height 120 pixels above the display height means the screen keeps room for a bar,
        // so the bar counts as shown.
        shadowOf(display).setRealHeight(display.getHeight() + 120);
        assertFalse(observer.isNavigationBarHidden());

        // With a permanent menu key the answer turns back to hidden, even though the 120-pixel gap
        // is still there.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        assertTrue(observer.isNavigationBarHidden());
    }
}
