/*
 * Watches touches on a title bar to detect a downward drag, and stops presses that miss both title
 * icons from reaching the view's children. A press records its starting height and checks its raw
 * screen point against the left and right icon bounds. Later moves are measured from that height
 * and notify the SlideDownListener, and a release resets it. On a landscape pad, as judged by
 * DensityUtils, every event passes straight through.
 */
package com.huawei.wisescenario.dialog.map.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.multiscreen.DensityUtils;

/**
 * Title view that reports slide-down gestures and swallows presses outside its icons.
 */
public class MapTitleView extends GeneralTitleView {
    public SlideDownListener slideDownListener;
    
    /**
     * Y of the last press in view coordinates; 0 after a release.
     */
    public float mStartY;
    
    public MapTitleView(Context context) {
        super(context);
    }
    
    public MapTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
    }
    
    public MapTitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
    }
    
    public MapTitleView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (DensityUtils.isPadLandscapeMagic(getContext())) {
            return super.dispatchTouchEvent(motionEvent);
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action is
        // dispatched unchanged.
        if (action != 0) {
            if (action != 1) {
                // Fires on every move more than 20 dp below the press, so one drag can call
                // onSlideDown several times. With a press at 100 px and 20 dp equal to 60 px, any
                // move past 160 px triggers it. The event is still dispatched afterwards.
                if (action == 2 && motionEvent.getY() - mStartY > ScenarioUtils.dpToPx(20.0f)) {
                    if (slideDownListener != null) {
                        slideDownListener.onSlideDown();
                    }
                }
                return super.dispatchTouchEvent(motionEvent);
            }
            mStartY = 0.0f;
            return super.dispatchTouchEvent(motionEvent);
        }
        mStartY = motionEvent.getY();
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int[] leftLocation = new int[2];
        int[] rightLocation = new int[2];
        View leftIcon = getLeftImageButton();
        View rightIcon = getRightImageButton();
        leftIcon.getLocationOnScreen(leftLocation);
        rightIcon.getLocationOnScreen(rightLocation);
        // The second icon is only checked when the press is outside the first icon's horizontal range
        if (rawX < leftLocation[0] || rawX > leftLocation[0] + leftIcon.getMeasuredWidth()) {
            if (rawX < rightLocation[0] || rawX > rightLocation[0] + rightIcon.getMeasuredWidth() || rawY < rightLocation[1]
                || rawY > rightLocation[1] + rightIcon.getMeasuredHeight()) {
                // Returning true without dispatching consumes the press, so the children never
                // receive it.
                return true;
            }
            return super.dispatchTouchEvent(motionEvent);
        }
        if (rawY < leftLocation[1] || rawY > leftLocation[1] + leftIcon.getMeasuredHeight()) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }
    
    public void setOnSlideDownListener(SlideDownListener listener) {
        slideDownListener = listener;
    }
    
    public interface SlideDownListener {
        void onSlideDown();
    }
}
