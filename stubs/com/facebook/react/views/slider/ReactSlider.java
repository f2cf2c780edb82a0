// Stand-in for React Native ReactSlider (not served as a jar): only what this app calls.
package com.facebook.react.views.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class ReactSlider extends SeekBar {
    public ReactSlider(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }
}
