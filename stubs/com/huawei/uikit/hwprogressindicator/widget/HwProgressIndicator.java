// Stand-in for the uikit progress indicator HwProgressIndicator (not served as a jar): only what this app calls.
package com.huawei.uikit.hwprogressindicator.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HwProgressIndicator extends android.widget.ProgressBar {
    public HwProgressIndicator(Context context) {
        super(context);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns the endless waiting animation on, or back to showing the progress.
     */
    public void setWaitingAnimationEnabled(boolean isEnabled) {
        setIndeterminate(isEnabled);
    }
}
