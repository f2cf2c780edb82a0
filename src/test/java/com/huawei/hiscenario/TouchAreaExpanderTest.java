/*
 * Checks that the touch-area helper, run once as a layout listener, gives the container a touch
 * delegate whose bounds are the target's rectangle in container coordinates, grown by a separate
 * amount on each side. The target sits at (100,200) with size 50x40, so its rectangle is
 * (100,200,150,240). The expected (95,190,165,260) shows the four constructor numbers applied as
 * top 10, bottom 20, left 5, right 15.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TouchAreaExpanderTest {
    @Test
    public void theTouchAreaIsTheTargetInContainerCoordinatesGrownOnEachSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout window = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        View target = new View(activity);
        FrameLayout.LayoutParams containerLp = new FrameLayout.LayoutParams(580, 600);
        containerLp.setMargins(20, 100, 0, 0);
        window.addView(container, containerLp);
        FrameLayout.LayoutParams targetLp = new FrameLayout.LayoutParams(50, 40);
        targetLp.setMargins(100, 200, 0, 0);
        container.addView(target, targetLp);
        activity.setContentView(window);
        // Runs pending main-thread work so the views are laid out before their positions are read.
        ShadowLooper.idleMainLooper();

        // Every layout-change argument is zero, yet the expected bounds follow the real layout, so
        // the listener takes its positions from the views.
        new TouchAreaExpander(target, container, 10, 20, 5, 15)
            .onLayoutChange(target, 0, 0, 0, 0, 0, 0, 0, 0);

        assertNotNull(container.getTouchDelegate());
        Rect bounds = shadowOf(container.getTouchDelegate()).getBounds();
        assertEquals(new Rect(95, 190, 165, 260), bounds);
    }
}
