/*
 * Reads the system night mode through UiModeManager, turns off WebView force-dark by calling
 * setForceDark through reflection, and sets the status bar layout and icon style for a window.
 * isDarkMode builds on getDarkMode and counts only an explicit night setting. setForceDarkOff and
 * setWindowTranslate each depend only on their argument and the platform level.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 暗黑模式
 */
public class DarkModeUtils {
    /**
     * DarkModeUtils
     */
    public static final String TAG = DarkModeUtils.class.getSimpleName();
    public static final int MIN_BUILD_SDK_VERSION = Build.VERSION_CODES.Q;
    public static final String SET_FORCE_DARK = "setForceDark";

    /**
     * 获取模式
     *
     * @return {UiModeManager.MODE_NIGHT_NO,UiModeManager.MODE_NIGHT_YES}
     */
    public static int getDarkMode() {
        // Falls back to MODE_NIGHT_NO when there is no app context or no UiModeManager. Otherwise
        // it returns the raw mode, which can also be MODE_NIGHT_AUTO.
        final Context context = BaseUtil.getAppContext();
        if (context == null) {
            return UiModeManager.MODE_NIGHT_NO;
        }
        final Object service = context.getSystemService(Context.UI_MODE_SERVICE);
        if (!(service instanceof UiModeManager)) {
            return UiModeManager.MODE_NIGHT_NO;
        }
        return ((UiModeManager) service).getNightMode();
    }

    /**
     * 是否为深色模式
     *
     * @return boolean  是否为深色模式
     */
    public static boolean isDarkMode() {
        // On API 28 and below this always reports light. Above that, only MODE_NIGHT_YES counts as
        // dark, so AUTO is treated as light.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return false;
        }
        final int darkMode = getDarkMode();
        return darkMode == UiModeManager.MODE_NIGHT_YES;
    }

    /**
     * 禁用webView暗黑模式
     *
     * @param settings 网络设置
     */
    public static void setForceDarkOff(WebSettings settings) {
        Log.debug(true, TAG, "setForceDark tag");
        // WebSettings.setForceDark and FORCE_DARK_OFF exist from API 29 (Q). Below that the call
        // returns without doing anything.
        if (Build.VERSION.SDK_INT < MIN_BUILD_SDK_VERSION) {
            return;
        }
        if (settings == null) {
            return;
        }
        Class<WebSettings> webSettingsClass = (Class<WebSettings>) settings.getClass();
        try {
            // getMethod searches the settings object's runtime class, including inherited public
            // methods. Reflection failures are logged and not rethrown, so the WebView keeps its
            // current force-dark setting.
            Method method = webSettingsClass.getMethod(SET_FORCE_DARK, int.class);
            if (method != null) {
                method.invoke(settings, WebSettings.FORCE_DARK_OFF);
            }
        } catch (NoSuchMethodException e) {
            Log.error(true, TAG, "setForceDark error, NoSuchMethodException");
        } catch (IllegalAccessException e) {
            Log.error(true, TAG, "setForceDark error, IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.error(true, TAG, "setForceDark error, InvocationTargetException");
        }
    }

    /**
     * 黑夜白天主题模式设置
     *
     * @param window 窗口
     * @param isDarkMode 是否是黑夜模式
     */
    public static void setWindowTranslate(Window window, boolean isDarkMode) {
        if (window == null) {
            return;
        }
        if (BaseUtil.isOverM()) {
            View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }
            // Both modes lay content out fullscreen and stable under a transparent status bar.
            // Light mode adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status bar icons are drawn
            // dark.
            decorView.setSystemUiVisibility(
                    isDarkMode
                            ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // When BaseUtil.isOverM() is false, the status bar is made translucent instead, and
            // isDarkMode has no effect.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
