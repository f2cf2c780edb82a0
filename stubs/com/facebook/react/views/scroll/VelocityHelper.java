// Stand-in for React Native VelocityHelper (not served as a jar): only what this app calls.
package com.facebook.react.views.scroll;

import android.view.MotionEvent;
import android.view.VelocityTracker;

public class VelocityHelper {
    private VelocityTracker velocityTracker;

    private float xVelocity;

    private float yVelocity;

    public void calculateVelocity(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            velocityTracker.computeCurrentVelocity(1);
            xVelocity = velocityTracker.getXVelocity();
            yVelocity = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public float getXVelocity() {
        return xVelocity;
    }

    public float getYVelocity() {
        return yVelocity;
    }
}
