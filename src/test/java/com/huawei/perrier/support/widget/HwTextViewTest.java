/*
 * Checks HwTextView's auto-sizing through measure passes in Robolectric. Each test builds the view
 * from an attribute set that gives a minimum text size and a step, and may then set an auto size.
 * It then measures the view under AT_MOST specs and reads back the text size or the max line
 * count. The helpers give every view the same sample text and run one measure pass, so each
 * assertion reads the state that single pass left.
 */
package com.huawei.perrier.support.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View.MeasureSpec;

import com.huawei.perrier.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwTextViewTest {
    private static final String TEXT = "Automatic firmware update for the earbuds";

    private static HwTextView view(AttributeSet attrs) {
        HwTextView view = new HwTextView(RuntimeEnvironment.getApplication(), attrs);
        view.setText(TEXT);
        return view;
    }

    /**
     * Width is only an upper bound (AT_MOST) and height is capped at 400px, so the returned size
     * shows what the view picked to fit that room.
     */
    private static float measuredSize(HwTextView view, int width) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST));
        return view.getTextSize();
    }

    /**
     * The attributes give a 30px minimum and a 4px granularity. The 40px auto size is the starting
     * size the tests expect each measure to return to.
     */
    private static HwTextView autoSized() {
        HwTextView view = view(Robolectric.buildAttributeSet()
            .addAttribute(R.attr.perrier_hwAutoSizeMinTextSize, "30px")
            .addAttribute(R.attr.perrier_hwAutoSizeStepGranularity, "4px")
            .build());
        view.setAutoTextSize(40f);
        return view;
    }

    @Test
    public void everyMeasureStartsAgainFromTheSetSizeSoWiderRoomGrowsTheTextBack() {
        HwTextView view = autoSized();
        // A 1px room gives the 30px minimum. Measuring the same view again at 100000px gives 40px,
        // so the shrink from the first pass does not carry over.
        assertEquals(30f, measuredSize(view, 1), 0f);
        assertEquals(40f, measuredSize(view, 100000), 0f);
    }

    @Test
    public void withoutTheAutoSizeAttributesTheTextKeepsItsSize() {
        HwTextView view = view(null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        assertEquals(40f, measuredSize(view, 1), 0f);
    }

    @Test
    public void theMaxWidthLimitsTheRoomButPaddingWiderThanTheRoomSkipsFitting() {
        HwTextView capped = autoSized();
        capped.setMaxWidth(10);
        assertEquals(30f, measuredSize(capped, 100000), 0f);

        HwTextView padded = autoSized();
        // 60 + 60 = 120px of horizontal padding is more than the 100px room, and the test expects
        // the 40px size to stay unchanged.
        padded.setPadding(60, 0, 60, 0);
        assertEquals(40f, measuredSize(padded, 100), 0f);
    }

    @Test
    public void textThatOverflowsTheHeightByOneLineAtMostLosesOneLine() {
        HwTextView view = autoSized();
        view.setMaxLines(3);
        view.setText("Noise\nCancel\nMode");
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(60, MeasureSpec.AT_MOST));
        assertEquals(2, view.getMaxLines());
        view.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(60, MeasureSpec.AT_MOST));
        assertEquals(2, view.getMaxLines());

        HwTextView longer = autoSized();
        longer.setMaxLines(3);
        longer.setText("Noise\nCancel\nMode\nOn\nOff");
        longer.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(60, MeasureSpec.AT_MOST));
        assertEquals(3, longer.getMaxLines());
    }
}
