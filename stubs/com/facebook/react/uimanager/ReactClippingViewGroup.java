// Stand-in for React Native ReactClippingViewGroup (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

import android.graphics.Rect;

public interface ReactClippingViewGroup {
    void updateClippingRect();

    void getClippingRect(Rect outClippingRect);

    void setRemoveClippedSubviews(boolean removeClippedSubviews);

    boolean getRemoveClippedSubviews();
}
