/*
 * Measures AutoTextView instances to check its auto-sizing. Starting from 40 px, with
 * setAutoSizeMinAndStep(12, 5), text that fits keeps its size and text that cannot fit ends at 12.
 * A max width narrower than the spec decides the fit. Text taller than the height allows can have
 * its max lines lowered by one.
 */
package com.huawei.perrier.ota.ui.views;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AutoTextViewTest {
    /**
     * maxTextSize is set along with setTextSize so the upper bound equals the start size. The
     * AT_MOST width lets the view narrow, and the returned size is the one the measure pass
     * settled on.
     */
    private static float measuredSize(String text, int width) {
        AutoTextView view = new AutoTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        view.maxTextSize = 40f;
        view.setAutoSizeMinAndStep(12, 5);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        return view.getTextSize();
    }

    private static int maxLinesAfterMeasure(String text) {
        AutoTextView view = new AutoTextView(RuntimeEnvironment.getApplication());
        view.setAutoSizeMinAndStep(12, 5);
        view.setMaxLines(3);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.AT_MOST));
        return view.getMaxLines();
    }

    @Test
    public void textThatDoesNotFitShrinksStepwiseButNotBelowTheMinimum() {
        // Empty text always fits, so the size stays at 40.
        assertEquals(40f, measuredSize("", 300), 0f);
        // A 1 px width fits nothing. Shrinking in steps of 5 from 40 goes 35, 30, 25, 20, 15; the
        // next step, 10, would fall under the minimum, so the size stops at 12.
        assertEquals(12f, measuredSize("a firmware update is ready for your earbuds", 1), 0f);
    }

    @Test
    public void aNarrowerMaxWidthDecidesTheFitAndTooTallTextLosesOneLine() {
        AutoTextView view = new AutoTextView(RuntimeEnvironment.getApplication());
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40f);
        view.maxTextSize = 40f;
        view.setAutoSizeMinAndStep(12, 5);
        view.setText("firmware update");
        // The 10 px max width, not the 300 px spec, is what the text must fit.
        view.setMaxWidth(10);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        assertEquals(12f, view.getTextSize(), 0f);

        assertEquals(2, maxLinesAfterMeasure("a\nb\nc"));
        assertEquals(3, maxLinesAfterMeasure("a\nb\nc\nd\ne"));
    }
}
