/*
 * Supplies the React Native view registered as "RCTSlider". Each slider is built with the platform
 * seek bar style, and its thumb is then replaced with the speaker volume drawable.
 */
package com.huawei.smarthome.content.speaker.rnbridge.slider;

import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.slider.ReactSlider;
import com.facebook.react.views.slider.ReactSliderManager;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * CustomisedReactSliderManager
 *
 */
@ReactModule(name = "RCTSlider")
public class CustomisedReactSliderManager extends ReactSliderManager {
    /**
     * CustomisedReactSliderManager TAG equal class simple name
     */
    public static final String TAG = CustomisedReactSliderManager.class.getSimpleName();

    /**
     * Passed as the default style attribute, so the slider takes the theme's seek bar look before
     * its thumb is swapped.
     */
    public static final int STYLE = android.R.attr.seekBarStyle;

    @Override
    public ReactSlider createViewInstance(ThemedReactContext context) {
        Log.warn(TAG, "createViewInstance");
        // Returns null instead of a view when the framework passes in no context.
        if (context == null) {
            Log.warn(TAG, "context is null");
            return null;
        }
        final ReactSlider reactSlider = new ReactSlider(context, null, STYLE);
        reactSlider.setThumb(context.getDrawable(R.drawable.thumb_speaker_volume));
        return reactSlider;
    }
}
