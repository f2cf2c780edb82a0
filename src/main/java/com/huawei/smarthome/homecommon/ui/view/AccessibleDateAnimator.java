/*
 * A ViewAnimator that answers window-state-change accessibility events with only its stored date,
 * formatted with weekday, date and year, and sends every other event type to the default handling.
 * The date comes from setDateMillis or the public field and is 0 until one of them sets it.
 */
package com.huawei.smarthome.homecommon.ui.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/**
 * 透传的日期动画
 *
 */
public class AccessibleDateAnimator extends ViewAnimator {
    public long dateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (event == null) {
            return false;
        }
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return super.dispatchPopulateAccessibilityEvent(event);
        }
        // Clearing first drops any text already on the event, so only the formatted date is
        // announced.
        event.getText().clear();
        String dateStr = DateUtils.formatDateTime(getContext(), dateMillis,
            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY);
        event.getText().add(dateStr);
        // Returning true marks the event as fully populated, so child views are not asked to add
        // their text.
        return true;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }
}
