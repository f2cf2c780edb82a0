package com.huawei.perrier.ota.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;

import cafebabe.CardOpenAnimator;
import cafebabe.AppUtils;
import cafebabe.BaseAction;

import java.io.Serializable;

/**
 * Base of the OTA screens. A screen whose shouldRegisterReceiver answers true receives the
 * module's events (sent with AppUtils.sendEvent) in onEvent while it exists.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private BroadcastReceiver mEventReceiver;

    /**
     * The page's growth out of the card that was tapped to open it (the "isClick" extra with the
     * card's bounds, as device cards start pages); null when the page was not opened so.
     */
    public CardOpenAnimator mActivityAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivityAnim(getIntent());
        if (shouldRegisterReceiver()) {
            mEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Serializable event = intent.getSerializableExtra("KEY_EVENT");
                    if (event instanceof Event) {
                        onEvent((Event) event);
                    }
                }
            };
            AppUtils.registerEventReceiver(mEventReceiver);
        }
    }

    @Override
    public void onDestroy() {
        if (mEventReceiver != null) {
            AppUtils.unregisterEventReceiver(mEventReceiver);
            mEventReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (mActivityAnim != null) {
            // The page shrinks back into its card first; the exit action then finishes it.
            CardOpenAnimator anim = mActivityAnim;
            mActivityAnim = null;
            anim.finishWithAnimation();
            return;
        }
        super.finish();
    }

    /**
     * The window's background for the page's start: transparent while the page may still grow
     * out of a tapped card (the page below shows around it), the page color otherwise.
     *
     * @param isTranslucent whether the window is see-through
     */
    public void applyTheme(boolean isTranslucent) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(isTranslucent ? Color.TRANSPARENT
            : getResources().getColor(R.color.color_activity_main)));
    }

    private void initActivityAnim(Intent intent) {
        Rect from = intent == null ? null : intent.getSourceBounds();
        ViewGroup rootLayout = findViewById(android.R.id.content);
        if (from == null || rootLayout == null || !intent.getBooleanExtra("isClick", false)) {
            mActivityAnim = null;
            return;
        }
        mActivityAnim = new CardOpenAnimator(from, rootLayout);
        mActivityAnim.mOnExitAction = new BaseAction() {
            @Override
            public void execute() {
                BaseActivity.super.finish();
                overridePendingTransition(0, 0);
            }
        };
        mActivityAnim.startAnimation();
    }

    /**
     * Whether this screen receives the module's events.
     */
    public boolean shouldRegisterReceiver() {
        return false;
    }

    /**
     * An event of the module, on the main thread.
     */
    public void onEvent(Event event) {
    }
}
