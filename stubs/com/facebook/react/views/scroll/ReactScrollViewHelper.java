// Stand-in for React Native ReactScrollViewHelper (not served as a jar): the stand-in host runs no JavaScript, so scroll
// events have no listener to reach.
package com.facebook.react.views.scroll;

import android.view.ViewGroup;

public class ReactScrollViewHelper {
    public static void emitScrollEvent(ViewGroup scrollView, float xVelocity, float yVelocity) {
    }

    public static void emitScrollBeginDragEvent(ViewGroup scrollView) {
    }

    public static void emitScrollEndDragEvent(ViewGroup scrollView, float xVelocity, float yVelocity) {
    }
}
