/*
 * Turns a start-to-end range into evenly spaced integer labels. It passes them to the
 * ScaleTextView child with id tv_scale_text, which must be in the view hierarchy when updateScale
 * runs.
 */
package com.huawei.hiscenario.ui.view.seekbarview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.hiscenario.BaseScaleView;
import com.huawei.hiscenario.core.R;

import java.util.ArrayList;
import java.util.List;

public class SeekBarView extends BaseScaleView {
    public SeekBarView(Context context) {
        this(context, null);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void updateScale(int startV, int endV, int intervalV) {
        // The first divisor in this order that splits the span evenly sets the step. Spans above
        // 10 try 5 parts first (span 20 gives step 4, so 0,4,...,20). Spans of 10 or less try 2
        // parts first (span 6 gives step 3).
        int[] splitArr = new int[]{5, 4, 3, 2};
        int value = endV - startV;
        if (value <= 10) {
            splitArr = new int[]{2, 3, 4, 5};
        }
        for (int i : splitArr) {
            if (value % i == 0) {
                // The floor of 1 keeps the loop below advancing. A span of 0 matches 0 % 2 and
                // gets step 1, which yields one label.
                intervalV = Math.max(value / i, 1);
                break;
            }
        }
        // When no divisor fits, the caller's interval is kept, and more than 10 steps collapse the
        // scale to start and end only. For example, span 49 with interval 1 becomes step 49.
        if (value / intervalV > 10) {
            intervalV = value;
        }
        List<String> scaleList = new ArrayList<>();
        // Stops at the last value not past endV, so endV appears only when the step divides the
        // span.
        while (startV <= endV) {
            scaleList.add(String.valueOf(startV));
            startV += intervalV;
        }
        ((ScaleTextView)findViewById(R.id.tv_scale_text)).setText(scaleList);
    }
}
