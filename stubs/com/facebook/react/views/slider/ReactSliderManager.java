// Stand-in for React Native ReactSliderManager (not served as a jar): only what this app calls.
package com.facebook.react.views.slider;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactSliderManager extends SimpleViewManager<ReactSlider> {
    @Override
    public String getName() {
        return "RCTSlider";
    }

    @Override
    protected ReactSlider createViewInstance(ThemedReactContext context) {
        return new ReactSlider(context, null, android.R.attr.seekBarStyle);
    }
}
