package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * Exposes the app bar view to JavaScript under the name "HWAppBarLayout".
 */
public class CustomisedBarLayoutManager extends ViewGroupManager<CustomisedBarLayoutView> {
    public static final String REACT_CLASS = "HWAppBarLayout";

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
    public CustomisedBarLayoutView createViewInstance(ThemedReactContext reactContext) {
        return new CustomisedBarLayoutView(reactContext);
    }
}
