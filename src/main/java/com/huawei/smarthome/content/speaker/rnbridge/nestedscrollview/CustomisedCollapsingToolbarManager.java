/*
 * Registers the collapsing toolbar view with React Native: getName gives the name JavaScript
 * refers to, and createViewInstance builds the native view for it.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Exposes the collapsing toolbar view to JavaScript under the name "HWCollapsingToolbarLayout".
 */
public class CustomisedCollapsingToolbarManager extends ViewGroupManager<CustomisedCollapsingToolbarView> {
    public static final String REACT_CLASS = "HWCollapsingToolbarLayout";

    /**
     * getName
     *
     * @return String
     */
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public CustomisedCollapsingToolbarView createViewInstance(ThemedReactContext reactContext) {
        // Called for each element the script renders, so every element gets its own view.
        return new CustomisedCollapsingToolbarView(reactContext);
    }
}
