// Stand-in for React Native OnScrollDispatchHelper (not served as a jar): only what this app calls.
package com.facebook.react.views.scroll;

import android.os.SystemClock;

public class OnScrollDispatchHelper {
    private static final int MIN_EVENT_SEPARATION_MS = 10;

    private int prevX = Integer.MIN_VALUE;

    private int prevY = Integer.MIN_VALUE;

    private float xFlingVelocity;

    private float yFlingVelocity;

    private long lastScrollEventTimeMs = -(MIN_EVENT_SEPARATION_MS + 1);

    public boolean onScrollChanged(int x, int y) {
        long eventTime = SystemClock.uptimeMillis();
        boolean shouldDispatch = eventTime - lastScrollEventTimeMs > MIN_EVENT_SEPARATION_MS
            || prevX != x || prevY != y;
        if (eventTime - lastScrollEventTimeMs != 0) {
            xFlingVelocity = (float) (x - prevX) / (eventTime - lastScrollEventTimeMs);
            yFlingVelocity = (float) (y - prevY) / (eventTime - lastScrollEventTimeMs);
        }
        lastScrollEventTimeMs = eventTime;
        prevX = x;
        prevY = y;
        return shouldDispatch;
    }

    public float getXFlingVelocity() {
        return xFlingVelocity;
    }

    public float getYFlingVelocity() {
        return yFlingVelocity;
    }
}
