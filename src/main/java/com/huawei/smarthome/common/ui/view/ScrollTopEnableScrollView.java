/*
 * Scrolls the view back to the top on a status bar click broadcast, listening only between attach
 * and detach. The receiver is registered with the broadcast permission, so only senders holding it
 * can reach it, and mIsRegistered pairs registration with unregistration so neither happens twice.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import cafebabe.ScrollToTopTask;

/**
 * NestedScrollView that scrolls back to the top when the status bar is tapped, while it is
 * attached to a window.
 */
public class ScrollTopEnableScrollView extends NestedScrollView {
    private static final String ACTION_CLICK_STATUS_BAR = "com.huawei.intent.action.CLICK_STATUSBAR";
    private static final String PERMISSION_CLICK_STATUS_BAR = "huawei.permission.CLICK_STATUSBAR_BROADCAST";

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so an intent without it does nothing; the scroll is
            // posted rather than run inside onReceive, so it runs as a later message on the view's
            // queue.
            if (intent != null && ACTION_CLICK_STATUS_BAR.equals(intent.getAction())) {
                post(new ScrollToTopTask(ScrollTopEnableScrollView.this));
            }
        }
    };
    private boolean mIsRegistered;

    public ScrollTopEnableScrollView(Context context) {
        super(context);
    }

    public ScrollTopEnableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTopEnableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // Unregistering comes before super's detach, so no broadcast is handled once the view has
        // left its window.
        super.onDetachedFromWindow();
    }
}
