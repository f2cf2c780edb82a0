/*
 * Checks that ViewfinderView keeps one copy of a repeated candidate point and ignores a null one.
 * It also checks that, once removed from its window, the view recycles its result bitmap and
 * clears the field.
 */
package com.huawei.smarthome.family.qrcode.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ViewfinderViewTest {
    @Test
    public void theFamilyCodeFinderKeepsEachCandidatePointOnceAndFreesItsFramesWhenRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        // The finder is placed in an activity's content view, so removeView really detaches it
        // from a window; that detach is when the frame is expected to be freed.
        activity.setContentView(root);
        ViewfinderView finder = new ViewfinderView(activity, null);
        root.addView(finder);
        finder.addPossibleResultPoint(new ResultPoint(10f, 20f));
        finder.addPossibleResultPoint(new ResultPoint(10f, 20f));
        // Two distinct ResultPoint objects with equal coordinates, then a null: only one point is
        // expected to remain.
        finder.addPossibleResultPoint(null);
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        finder.resultBitmap = frame;

        root.removeView(finder);

        assertEquals(1, finder.possibleResultPoints.size());
        assertTrue(frame.isRecycled());
        assertNull(finder.resultBitmap);
    }
}
