package com.huawei.smarthome.common.ui.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Lets a screen reader read the given text for the whole view: the view describes itself with
 * the text, and a touch-exploration hover over it is announced.
 */
public class MyAccessHelper extends View.AccessibilityDelegate {
    private final View hostView;

    private final String content;

    public MyAccessHelper(View hostView, String content) {
        this.hostView = hostView;
        this.content = content;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(content);
    }

    /**
     * Handles a hover of touch exploration over the view; without touch exploration the hover is
     * not handled here.
     *
     * @param event the hover
     * @return whether the hover was handled
     */
    public boolean dispatchHoverEvent(MotionEvent event) {
        Object service = hostView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (!(service instanceof AccessibilityManager) || !((AccessibilityManager) service).isEnabled()
            || !((AccessibilityManager) service).isTouchExplorationEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE) {
            hostView.setContentDescription(content);
            hostView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
            return true;
        }
        if (action == MotionEvent.ACTION_HOVER_EXIT) {
            hostView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
            return true;
        }
        return false;
    }
}
