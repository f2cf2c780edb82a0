/*
 * Base screen for the stereo pairing flow. On create it colours the status bar with the main
 * background and registers a listener that finishes the screen when a CREATE_STEREO_SUCCESS event
 * arrives. changeStatusBar applies the colour according to API level and then calls
 * setWindowStatusBarColor. That method chooses light or dark status bar icons from dark mode and
 * builds the system UI flags through getTranslucentFlag. onDestroy unregisters the listener.
 */
package com.huawei.smarthome.content.speaker.stereo.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cafebabe.EventBus;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.DarkModeUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.RefSystemProperties;

/**
 * 父类，做一些公用操作，如状态栏变色
 *
 */
public class StereoActivity extends FragmentActivity {
    /**
     * Matches the API level of Android P and is used for the TargetApi annotation below.
     */
    public static final int VERSION_CODES_P = 28;

    public static final String TAG = StereoActivity.class.getSimpleName();

    public static final String CREATE_STEREO_SUCCESS = "createStereoSuccess";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 状态栏颜色设置
        changeStatusBar(ContextCompat.getColor(this, R.color.main_background));
        // 回调，立体声组合创建成功后，关闭此页面
        EventBus.register(mCallback, 2, CREATE_STEREO_SUCCESS);
    }

    /**
     * 修改状态栏颜色
     *
     * @param color 状态栏颜色
     */
    public void changeStatusBar(int color) {
        Window window = this.getWindow();
        if (window == null) {
            Log.warn(TAG, "getWindow is null.");
            return;
        }
        // Below N the status bar is made translucent instead; setWindowStatusBarColor then clears
        // that flag again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The colour argument is applied above and again here, since this call runs last.
        int systemWindowBackground = color;
        boolean isLightStatusBar = !DarkModeUtils.isDarkMode();
        setWindowStatusBarColor(systemWindowBackground, isLightStatusBar);
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorResId 状态栏颜色
     * @param isLight    是否变亮
     */
    public void setWindowStatusBarColor(int colorResId, boolean isLight) {
        Window window = this.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The returned flags replace the decor view's visibility rather than being merged with
            // it, except on the Huawei branch, which starts from the current flags.
            int vis = getTranslucentFlag(window);
            // Both branches set the same colour and differ only in the light-status-bar flag,
            // giving dark icons in light mode and light icons in dark mode.
            if (isLight) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(colorResId);
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                window.setStatusBarColor(colorResId);
            }
            window.getDecorView().setSystemUiVisibility(vis);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @TargetApi(VERSION_CODES_P)
    private int getTranslucentFlag(Window window) {
        // Non-Huawei devices, and Huawei devices on P or lower without the tint property, get only
        // the layout-fullscreen and layout-stable flags.
        if (!BaseUtil.isHuawei()) {
            return View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }

        // 华为设备在满足条件时单独适配导航栏
        if (RefSystemProperties.getHuaweiTint() || Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            int visibility = window.getDecorView().getSystemUiVisibility();
            // 布局延伸到状态栏
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // navbar 浅色
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            // Colour 0 is fully transparent, so content laid out behind the navigation bar shows
            // through.
            window.setNavigationBarColor(0);
            return visibility;
        }

        // 其它设备按照普通设备处理
        return View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(mCallback);
    }

    /**
     * 各种回调
     */
    public EventBus.EventListener2 mCallback = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            // Any event with this name finishes the screen, so every open screen built on this
            // class that ran this onCreate closes at once.
            if (TextUtils.equals(event.name, CREATE_STEREO_SUCCESS)) {
                finish();
            }
        }
    };
}
