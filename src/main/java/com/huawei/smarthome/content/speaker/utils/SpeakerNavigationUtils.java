/*
 * Tracks whether the bottom navigation bar is hidden and tells registered listeners when that
 * changes. Building an instance registers a content observer on a global setting URI. On each
 * change, the observer recomputes the state through isNavigationHide and calls onHide or onShowUp
 * on every non-null listener. The state comes from a vendor-dependent settings key, read from
 * Global and then from Secure. When neither holds a value, it compares the real and app display
 * heights instead. Setting full screen to false makes the result read as hidden.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 底导航相关工具类
 *
 */
public class SpeakerNavigationUtils {
    /**
     * 底导航显示时设置项的值
     */
    public static final int SETTINGS_NAVIGATION_BAR_DISPLAY = 0;

    /**
     * 平台全局返回的默认值
     */
    public static final int DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE = Integer.MIN_VALUE;

    /**
     * 标签
     */
    public static final String TAG = "SpeakerNavigationUtils";

    /**
     * This key is read on Huawei devices and on any vendor the checks in
     * getPhoneNavigationBarSetting do not match. Its global URI is also the only one the observer
     * watches.
     */
    public static final String NAVIGATION_BAR_IS_MIN = "navigationbar_is_min";
    public static final String NAVIGATION_BAR_IS_OPPO_OR_VIVO = "navigation_gesture_on";
    public static final String FORCE_FSG_NAVIGATION_BAR = "force_fsg_nav_bar";
    /**
     * Compared directly with the height given to isOpenGestureLine, in whatever unit the caller
     * uses.
     */
    public static final int GESTURE_LINE_HEIGHT = 44;

    /**
     * Captured once at construction. If the app context was null then, every query on this
     * instance takes its null-context path, even after a context exists.
     */
    public Context mContext = BaseUtil.getAppContext();

    /**
     * When false, isNavigationHide reports hidden whatever the settings say. It is volatile so
     * that a write on one thread is seen by the observer's callback thread.
     */
    public volatile boolean mIsFullScreen = true;

    /**
     * May hold nulls, which the observer skips. A listener added twice is notified twice.
     */
    public List<NavigationShowUpListener> mListeners = new CopyOnWriteArrayList<>();

    private static volatile SpeakerNavigationUtils sInstance;

    /**
     * Each construction registers its own observer when an app context exists. Calling this public
     * constructor directly therefore adds an observer besides the shared instance's.
     */
    public SpeakerNavigationUtils() {
        registerNavigationObserver();
    }

    /**
     * 获取 speaker navigation utils实例
     *
     * @return SpeakerNavigationUtils
     */
    public static synchronized SpeakerNavigationUtils getInstance() {
        // The shared instance is built once the app context is known, and registers its content
        // observer with the app's content resolver. Until then each call gets an uncached
        // instance, which registers nothing.
        if (sInstance == null) {
            if (BaseUtil.getAppContext() == null) {
                return new SpeakerNavigationUtils();
            }
            sInstance = new SpeakerNavigationUtils();
        }
        return sInstance;
    }

    /**
     * 获取navigation设置信息
     *
     * @return int
     */
    private int getNavigationBarSettingsValue() {
        if (mContext == null) {
            return DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE;
        }
        String navigationKey = getPhoneNavigationBarSetting();
        // Integer.MIN_VALUE acts as the "missing" sentinel. For example, on Xiaomi the key is
        // force_fsg_nav_bar: if Global lacks it and Secure holds 1, the result is 1.
        int navigationBarSettings = Settings.Global.getInt(mContext.getContentResolver(), navigationKey,
            DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE);

        // 如果第一种方式失败，尝试第二种方式
        if (navigationBarSettings == DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE) {
            // If Secure lacks the key too, the sentinel is returned so that isNavigationHide can
            // switch to the window-size check.
            navigationBarSettings = Settings.Secure.getInt(mContext.getContentResolver(), navigationKey,
                DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE);
        }

        return navigationBarSettings;
    }

    private boolean getNavigationHideStateByWinSize() {
        if (mContext == null) {
            return false;
        }

        Object systemService = mContext.getSystemService(Context.WINDOW_SERVICE);
        if (!(systemService instanceof WindowManager)) {
            return false;
        }

        WindowManager windowManager = (WindowManager) systemService;

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics fullMetrics = new DisplayMetrics();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics covers the whole screen, while getMetrics leaves out system decoration
        // such as the navigation bar. For example, 2340 against 2214 means the bar takes space, so
        // the result is not hidden.
        display.getRealMetrics(fullMetrics);
        display.getMetrics(metrics);
        Point minPoint = new Point();
        Point point = new Point();
        display.getCurrentSizeRange(minPoint, point);
        Log.info(TAG, "pixels ", fullMetrics.heightPixels, " ", metrics.heightPixels);
        return fullMetrics.heightPixels == metrics.heightPixels;
    }

    private String getPhoneNavigationBarSetting() {
        // The Huawei key doubles as the default, so the Huawei branch below changes nothing.
        String navigationKey = NAVIGATION_BAR_IS_MIN;
        if (BaseUtil.isHuawei()) {
            navigationKey = NAVIGATION_BAR_IS_MIN;
        } else if (BaseUtil.isXiaomi()) {
            navigationKey = FORCE_FSG_NAVIGATION_BAR;
        } else if (BaseUtil.isOppo() || BaseUtil.isVivo()) {
            navigationKey = NAVIGATION_BAR_IS_OPPO_OR_VIVO;
        }

        return navigationKey;
    }

    /**
     * 判断小米平台是否开启了全面屏交互模式
     *
     * @return 是小米平台，同时开启全面屏手势则返回true；其他情况，返回false。
     */
    private boolean isXiaomiFullScreen() {
        if (mContext == null) {
            return false;
        }

        // 如果厂家为小米才判断小米全面屏手势信息
        boolean isFsgNavBar = BaseUtil.isXiaomi()
            && Settings.Global.getInt(mContext.getContentResolver(), FORCE_FSG_NAVIGATION_BAR, 0) != 0;
        return isFsgNavBar;
    }

    /**
     * 注册navigation观察者
     */
    private void registerNavigationObserver() {
        // Only this global URI is watched, with descendants included, while the key read in
        // isNavigationHide varies by vendor.
        Uri navigationBarUri = Settings.Global.getUriFor(NAVIGATION_BAR_IS_MIN);

        // 判断底导航是否显示
        ContentObserver navigationBarObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                Log.info(TAG, "navigationBarObserver.");
                // The state is recomputed here rather than taken from the change, so mIsFullScreen
                // also shapes what listeners receive.
                boolean isNavigationHide = isNavigationHide();
                // The listener list is a copy-on-write list iterated here on the observer thread.
                // Listeners added or removed during a callback do not affect this iteration.
                for (NavigationShowUpListener listener : mListeners) {
                    if (listener == null) {
                        continue;
                    }
                    if (isNavigationHide) {
                        listener.onHide();
                    } else {
                        listener.onShowUp();
                    }
                }
            }
        };

        // 底导航观察者对象，当底导航出现和隐藏时均会触发
        Context appContext = BaseUtil.getAppContext();
        // Without an app context the observer is built but never registered, so no callbacks
        // arrive.
        if (appContext == null) {
            return;
        }
        appContext.getContentResolver().registerContentObserver(navigationBarUri, true, navigationBarObserver);
    }

    /**
     * 添加监听
     *
     * @param listener 监听
     */
    public void addListener(NavigationShowUpListener listener) {
        mListeners.add(listener);
    }

    /**
     * 底导航栏是否隐藏
     *
     * @return true表示隐藏，false表示显示
     */
    public boolean isNavigationHide() {
        if (mContext == null) {
            return false;
        }

        // 获取底导航栏信息
        int navigationBarIsMin = getNavigationBarSettingsValue();

        boolean isNavigationHide = false;
        // Traced: 0 means shown; 1 means hidden; Integer.MIN_VALUE first sets hidden to true,
        // which the window-size check below then replaces.
        boolean hasValueFromSettings = navigationBarIsMin != DEFAULT_NAVIGATION_SETTINGS_RETURN_VALUE;

        if (navigationBarIsMin != SETTINGS_NAVIGATION_BAR_DISPLAY) {
            isNavigationHide = true;
        }

        // 如果没有从settings中获取到，则采用新方案（备用）
        if (!hasValueFromSettings) {
            isNavigationHide = getNavigationHideStateByWinSize();
        }

        Log.info(TAG, "is navigation bar hide ", isNavigationHide);
        // For example, a setting of 0 (shown) with mIsFullScreen false still returns true.
        return isNavigationHide || !mIsFullScreen;
    }

    /**
     * 判断当前高度所代表的页面是否是手势导航时的页面
     *
     * @param height 当前高度
     * @return 满足全面屏手势且高度为手势导航的高度时为true，否则为false
     */
    public boolean isOpenGestureLine(int height) {
        // Xiaomi only. With its gesture setting on, a height of 44 gives true and 45 gives false;
        // with the setting off, every height gives false.
        return isXiaomiFullScreen() && height <= GESTURE_LINE_HEIGHT;
    }

    public void removeListener(NavigationShowUpListener listener) {
        // Removes only the first equal entry, so a listener added twice needs two removals.
        mListeners.remove(listener);
    }

    public void setFullScreen(boolean isFullScreen) {
        mIsFullScreen = isFullScreen;
    }

    /**
     * 底导航显示或者隐藏的时候回调的监听
     *
     */
    public interface NavigationShowUpListener {
        /**
         * 底导航展示的回调
         */
        void onShowUp();

        /**
         * 底导航隐藏的回调
         */
        void onHide();
    }
}
