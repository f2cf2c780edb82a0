/*
 * Shows one of its child views at a time. When its window state changes, it makes accessibility
 * announce the date last given to setDateMillis instead of the children's text.
 */
package com.huawei.wisescenario.dialog.datepicker.animator;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/**
 * Switches the picker's views and, when its window appears, lets accessibility read the date
 * set by setDateMillis.
 */
public class ScenarioAccessibleDateAnimator extends ViewAnimator {
    /**
     * Epoch milliseconds read when a window-state event is populated; 0 until setDateMillis is
     * called.
     */
    private long dateMillis;

    public ScenarioAccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            // The event's text is replaced, not added to, and returning true stops the children
            // from adding their own text.
            event.getText().clear();
            event.getText().add(DateUtils.formatDateTime(getContext(), dateMillis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY));
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
