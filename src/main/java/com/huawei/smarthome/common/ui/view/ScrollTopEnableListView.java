/*
 * Listens for a status bar click broadcast only while the list is attached to a window: the
 * receiver is registered with the broadcast permission, so only senders holding it reach it, and
 * is unregistered on detach. mIsRegistered keeps registration and unregistration paired, so a
 * repeated attach does not register twice and a detach without registration does not unregister.
 * The static scrollToTop posts a ScrollToTopRunnable to the list's queue, so it runs on the UI
 * thread after the current work.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.widget.ListView;

import cafebabe.ScrollToTopRunnable;
import cafebabe.StatusBarClickReceiver;

/**
 * ListView that scrolls back to its first item when the status bar is tapped, while it is
 * attached to a window.
 */
public class ScrollTopEnableListView extends ListView {
    public static final String TAG = "ScrollTopEnableListView";
    private static final String ACTION_CLICK_STATUS_BAR = "com.huawei.intent.action.CLICK_STATUSBAR";
    private static final String PERMISSION_CLICK_STATUS_BAR = "huawei.permission.CLICK_STATUSBAR_BROADCAST";

    /**
     * Created once with this list and reused for every attach and detach cycle of the view.
     */
    private final StatusBarClickReceiver mReceiver = new StatusBarClickReceiver(this);
    private boolean mIsRegistered;

    public ScrollTopEnableListView(Context context) {
        super(context);
    }

    public ScrollTopEnableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTopEnableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrolls the list smoothly to its first item.
     *
     * @param listView the list
     */
    public static void scrollToTop(ScrollTopEnableListView listView) {
        // A null list is ignored, so callers may pass a list that is not there yet.
        if (listView != null) {
            listView.post(new ScrollToTopRunnable(listView));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mIsRegistered) {
            getContext().registerReceiver(mReceiver, new IntentFilter(ACTION_CLICK_STATUS_BAR),
                PERMISSION_CLICK_STATUS_BAR, null);
            mIsRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mIsRegistered) {
            getContext().unregisterReceiver(mReceiver);
            mIsRegistered = false;
        }
        super.onDetachedFromWindow();
    }
}
