/*
 * Checks the focus frame that HwButton draws around itself. FramedButton supplies a recording
 * drawable plus a fixed padding and path width. RecordingCanvas logs translations without applying
 * them. shownButton places the button beside a focusable sibling in a resumed, window-focused
 * activity, so focus can be moved either way. The tests check the frame's bounds, the undoing of
 * the scroll shift and each condition that suppresses drawing.
 */
package com.huawei.uikit.phone.hwbutton.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwButtonFocusTest {
    /** Records where it was drawn. */
    private static final class FrameDrawable extends Drawable {
        final List<Rect> drawnAt = new ArrayList<>();

        @Override
        public void draw(Canvas canvas) {
            // Copies the bounds, so a later setBounds on this drawable cannot change what was
            // recorded.
            drawnAt.add(new Rect(getBounds()));
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A button whose theme gives a focus frame with padding 2 and path width 3. */
    private static final class FramedButton extends HwButton {
        /**
         * The same drawable is returned on every draw, so drawnAt accumulates across onDraw calls.
         */
        final FrameDrawable frame = new FrameDrawable();

        FramedButton(Context context) {
            super(context);
        }

        @Override
        protected Drawable getFocusedDrawable() {
            return frame;
        }

        @Override
        protected int getFocusedPathPadding() {
            return 2;
        }

        @Override
        protected int getFocusedPathWidth() {
            return 3;
        }
    }

    /** Records translations so the scroll shift can be checked to be undone. */
    private static final class RecordingCanvas extends Canvas {
        final List<String> translations = new ArrayList<>();

        @Override
        public void translate(float dx, float dy) {
            // Does not call super, so the canvas is never actually moved. Entries read as "dx,dy"
            // with float formatting, such as "5.0,7.0".
            translations.add(dx + "," + dy);
        }
    }

    /** A 100x40 button and a focusable sibling shown in a focused activity window. */
    private static FramedButton shownButton(ActivityController<Activity> controller) {
        FramedButton button = new FramedButton(controller.get());
        button.setFocusable(true);
        FrameLayout parent = new FrameLayout(controller.get());
        parent.addView(button);
        View sibling = new View(controller.get());
        sibling.setFocusable(true);
        parent.addView(sibling);
        controller.get().setContentView(parent);
        // Drives the activity to resumed and visible and gives its window focus, which the frame
        // requires.
        controller.start().resume().visible().windowFocusChanged(true);
        // Runs tasks posted to the main looper during the lifecycle steps, before the explicit
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Fixes the button at 100x40 at the origin, independent of measuring.
        button.layout(0, 0, 100, 40);
        return button;
    }

    @Test
    public void attachingLetsTheFrameDrawOutsideTheParent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        assertTrue(parent.getClipChildren());
        parent.addView(new HwButton(activity));
        activity.setContentView(parent);
        // Attaching the button turned off clipping of children and of padding in its parent, so
        // the frame can extend past the button's bounds.
        assertFalse(parent.getClipChildren());
        assertFalse(parent.getClipToPadding());
    }

    @Test
    public void theFrameGrowsByPaddingAndWidthOnEverySideAndTheScrollShiftIsUndone() {
        FramedButton button = shownButton(Robolectric.buildActivity(Activity.class).create());
        assertTrue(button.requestFocus());
        button.scrollTo(5, 7);

        RecordingCanvas canvas = new RecordingCanvas();
        button.onDraw(canvas);
        // Each side grows by padding 2 plus path width 3, so 0..100 by 0..40 becomes -5..105 by
        // -5..45. The scroll of (5, 7) does not move these bounds.
        assertEquals(Collections.singletonList(new Rect(-5, -5, 105, 45)), button.frame.drawnAt);
        int count = canvas.translations.size();
        // Only the last two translations are checked: the shift by the scroll offset and its exact
        // reversal.
        assertEquals("[5.0,7.0, -5.0,-7.0]", canvas.translations.subList(count - 2, count).toString());
    }

    @Test
    public void noFrameIsDrawnUnlessFocusableFocusedAndInAFocusedWindow() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        FramedButton button = shownButton(controller);
        // Focus moves to the sibling, which leaves the button unfocused.
        assertTrue(((ViewGroup) button.getParent()).getChildAt(1).requestFocus());
        button.onDraw(new RecordingCanvas());
        assertTrue("not focused", button.frame.drawnAt.isEmpty());

        assertTrue(button.requestFocus());
        controller.windowFocusChanged(false);
        button.onDraw(new RecordingCanvas());
        assertTrue("window not focused", button.frame.drawnAt.isEmpty());

        controller.windowFocusChanged(true);
        button.setFocusable(false);
        button.onDraw(new RecordingCanvas());
        assertTrue("not focusable", button.frame.drawnAt.isEmpty());
        // A null canvas must not throw.
        button.onDraw(null);
    }
}
