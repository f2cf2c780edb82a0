/*
 * Checks two labelling rules. SeekBarView writes a single scale label when both ends of the range
 * are equal, and ScaleTextView paints its labels in the grey45 colour resource.
 */
package com.huawei.hiscenario.ui.view.seekbarview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.huawei.hiscenario.core.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SeekBarViewTest {
    @Test
    public void aRangeWhoseEndsAreEqualIsLabelledOnce() {
        SeekBarView view = new SeekBarView(Robolectric.buildActivity(Activity.class).setup().get());
        // Both ends are 20 with step 1, so the label list holds "20" once instead of repeating it
        // for each end.
        view.setRangeLabels(20, 20, 1);
        assertEquals(Collections.singletonList("20"), ((ScaleTextView) view.findViewById(R.id.tv_scale_text)).texts);
    }

    @Test
    public void theScaleLabelsAreDrawnInTheirGreyColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScaleTextView labels = new ScaleTextView(activity);
        labels.setText(Arrays.asList("0", "50", "100"));
        labels.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 300, 60);
        // Drawing into a 300 by 60 bitmap after measure and layout runs the view's normal drawing
        // path, so the colour checked is the one actually used to draw.
        labels.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
        // the paint that drew the labels
        assertEquals(activity.getColor(R.color.hiscenario_grey45), labels.getPaint().getColor());
    }
}
