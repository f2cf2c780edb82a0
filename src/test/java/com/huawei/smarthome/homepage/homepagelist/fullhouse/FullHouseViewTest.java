/*
 * Builds the whole-house view inside a plain activity and finds its banner subviews by type in the
 * view tree. One test checks that both value fields of the water banner use a typeface other than
 * the platform default. The other test taps the More buttons of the environment and sensor banners
 * before any banner data has been set, and expects neither tap to start an activity. Both tests
 * read package-visible fields of the subviews directly.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cafebabe.HomeAppUtils;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.environment.EnvironmentBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.sensor.SensorBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.water.WaterSystemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FullHouseViewTest {
    @Test
    public void theWaterBannerShowsItsValuesInTheBundledDigitFont() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FullHouseView wholeHouse = new FullHouseView(page);

        // The recursive helper returns the first WaterSystemView in the tree, so the view is
        // assumed to hold at least one.
        WaterSystemView water = find(wholeHouse, WaterSystemView.class);
        // Differing from Typeface.DEFAULT shows that a font was loaded and applied to the
        // temperature value and the purified water value.
        assertNotEquals(Typeface.DEFAULT, water.temperatureValueView.getTypeface());
        assertNotEquals(Typeface.DEFAULT, water.purifiedWaterQuantityValueView.getTypeface());
    }

    @Test
    public void aTapOnMoreBeforeTheBannerDataHasComeOpensNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FullHouseView wholeHouse = new FullHouseView(page);

        // The shared lastClickTime is put back to 0 before each of the two taps, so the timing of
        // one tap cannot change how the other is handled.
        HomeAppUtils.lastClickTime = 0L;
        find(wholeHouse, EnvironmentBannerGroupView.class).moreButton.performClick();
        HomeAppUtils.lastClickTime = 0L;
        find(wholeHouse, SensorBannerGroupView.class).bannerMore.performClick();
        // Running the main looper until it is idle carries out any work the clicks posted, so a
        // late activity start would still be seen.
        shadowOf(Looper.getMainLooper()).idle();
        // No started activity is recorded for the page after either tap.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Searches depth-first and in child order, checking the view itself before its children, and
     * returns the first view of the given type. It returns null when nothing in the subtree
     * matches, and a view that is not a ViewGroup ends the search at itself.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
