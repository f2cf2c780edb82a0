// Stand-in for React Native NativeGestureUtil (not served as a jar): no JavaScript responder is told of the gesture.
package com.facebook.react.uimanager.events;

import android.view.MotionEvent;
import android.view.View;

public class NativeGestureUtil {
    public static void notifyNativeGestureStarted(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
    }
}
