/*
 * Checks the wrapping label layout at a width of 400 px. Labels of 100, 100 and 300 px force the
 * third onto a new line, which must start below the 120 px label and not only below the 40 px one.
 */
package com.huawei.wisescenario.fragment.create;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Filter labels wrap onto lines; a line starts below the tallest label of the line above.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterOptionsLayoutTest {
    @Test
    public void aLineStartsBelowTheTallestLabelAbove() {
        FilterOptionsLayout layout = new FilterOptionsLayout(RuntimeEnvironment.getApplication());
        View twoLines = label(layout, 100, 120);
        label(layout, 100, 40);
        View wrapped = label(layout, 300, 40);
        // An unspecified height lets the layout report the total height it needs.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 400, layout.getMeasuredHeight());
        // 100 + 100 + 300 exceeds 400, so the third label wraps, and its top must clear the 120 px
        // label.
        assertTrue(wrapped.getTop() >= twoLines.getBottom());
        assertTrue(layout.getMeasuredHeight() >= wrapped.getBottom());
    }

    /**
     * Adds a plain view with a fixed layout size to act as a label.
     */
    private static View label(FilterOptionsLayout layout, int width, int height) {
        View label = new View(layout.getContext());
        layout.addView(label, new ViewGroup.LayoutParams(width, height));
        return label;
    }
}
