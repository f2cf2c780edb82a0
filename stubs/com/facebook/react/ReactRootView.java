// Stand-in for React Native ReactRootView (not served as a jar): the root view starts the instance's context; no JavaScript
// draws into it.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
    private ReactInstanceManager reactInstanceManager;

    private String jsModuleName;

    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        reactInstanceManager = manager;
        jsModuleName = moduleName;
        appProperties = initialProperties;
        manager.createReactContextInBackground();
    }

    public void unmountReactApplication() {
        reactInstanceManager = null;
    }
}
