// Stand-in for React Native ReactClippingViewGroupHelper (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

import android.graphics.Rect;
import android.view.View;

public class ReactClippingViewGroupHelper {
    public static void calculateClippingRect(View view, Rect outputRect) {
        if (!view.getGlobalVisibleRect(outputRect)) {
            outputRect.setEmpty();
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        outputRect.offset(-location[0] + view.getScrollX(), -location[1] + view.getScrollY());
    }
}
