/*
 * Base activity for the feedback file-chooser screens. attachBaseContext applies the system or
 * custom language, and onCreate prepares the window: theme or half-screen mode, no title bar,
 * orientation and navigation bar. onCreate closes the screen when the feedback feature is
 * unsupported or the region check passes, and registers a local-broadcast receiver that closes it
 * on a finish action. That receiver is unregistered in onDestroy. The mCanStartActivity flag lets
 * one startActivityForResult call through until the next onResume.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cafebabe.ActivityCallbackManager;
import cafebabe.AppContext;
import cafebabe.DarkModeUtils;
import cafebabe.HalfScreenHelper;
import cafebabe.Logger;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.local.faq.model.FaqApi;
import cafebabe.StringUtils2;

/**
 * 基类,提供一些基础实现（防按钮多次点击等）
 *
 */
public class BaseActivity extends Activity {
    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Launch gate: startActivityForResult clears it and onResume sets it again, so only the first
     * of two quick taps that both launch an activity opens a screen.
     */
    public boolean mCanStartActivity = true;

    /**
     * Finishes on any intent it receives; onCreate registers it for the local finish action, so
     * sending that action closes every open instance.
     */
    public BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * 是否为全球版
     *
     * @return true全球版
     */
    public boolean isGlobalRegion() {
        return CustCommUtil.isGlobalRegion();
    }

    @Override
    public void attachBaseContext(Context context) {
        // Uses the system language unless a custom language is active; an empty custom language
        // falls back to LanguageUtil's default.
        if (!LanguageUtil.isUseCustomLanguage()) {
            super.attachBaseContext(LanguageUtil.attachSystemLanguage(context));
        } else {
            String cloudLanguage = LanguageUtil.customLanguage;
            if (TextUtils.isEmpty(cloudLanguage)) {
                cloudLanguage = LanguageUtil.getDefaultLanguage();
            }
            super.attachBaseContext(LanguageUtil.attachLanguage(context, cloudLanguage));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so it is in place before the window and views
        // are created; half-screen mode applies only when FaqApi asks for it on a pad in
        // landscape.
        HalfScreenHelper halfScreen = new HalfScreenHelper();
        if (FaqApi.getInstance().isNeedHalfScreen() && WindowUtils.isPadLandscape(this)) {
            halfScreen.apply(this);
        } else {
            setTheme(getApplicationInfo().theme);
        }
        super.onCreate(savedInstanceState);

        // finish() does not return from onCreate, so the setup below, including the receiver
        // registration that onDestroy undoes, still runs.
        if (!CustCommUtil.isFeatureSupported("feed")) {
            Logger.info(true, TAG, "current feature not support and return.");
            finish();
        }

        Logger.info(true, TAG, "onCreate enter");
        // Must come before setContentView, which subclasses such as LocalAlbum call after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActivityCallbackManager.getInstance().setLightStatusBar(this, !DarkModeUtils.isDarkMode());

        try {
            // Pads without a magic window are locked to sensor landscape and other devices to
            // portrait; the catch keeps onCreate going if the request is rejected.
            if (WindowUtils.isPadDevice() && !WindowUtils.isMagicWindowEnabled()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException exception) {
            Logger.warn(true, TAG, "Only fullscreen activities can request orientation");
        }
        IntentFilter intentFilter = StringUtils2.actionFilter("com.huawei.smarthome.local.feedback.ui.filechoose.ui.finish");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);

        if (localBroadcastManager != null) {
            localBroadcastManager.registerReceiver(mFinishReceiver, intentFilter);
        }

        if (AppContext.isSupportTransparentNavBar()) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Colour 0 is fully transparent, so content shows behind the navigation bar.
                window.setNavigationBarColor(0);
            }
        }
        WindowUtils.initDisplayMode(this);

        // 区域检查一下
        if (isGlobalRegion()) {
            Logger.info(true, TAG, "check region, is global region: true");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this)
                             .unregisterReceiver(mFinishReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCanStartActivity = true;
    }

    @SuppressLint("NewApi")
    @Override
    public void startActivityForResult(final Intent intent, final int requestCode,
                                       final Bundle options) {
        // Calls made while the gate is closed are silently dropped, with no exception and no
        // result.
        if (mCanStartActivity) {
            mCanStartActivity = false;
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * Sets the status bar color; below Android N the status bar is made translucent instead.
     */
    public void applyStatusBarColor(final int color) {
        int apiLevel = Build.VERSION.SDK_INT;
        Window window = getWindow();
        if (window != null) {
            if (apiLevel >= Build.VERSION_CODES.N) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } else {
                // Below N only the translucent-status flag is set, and the color argument is not
                // applied.
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }
}
