/*
 * Decides whether the system navigation bar is hidden and pushes that state to listeners when a
 * related global setting changes. The shared instance is created lazily through InstanceHolder.
 * Its constructor registers one NavBarSettingObserver per vendor settings key. Each observer
 * re-reads the state through isNavigationBarHidden and calls onHide or onShowUp on every entry of
 * mListeners, which getListeners exposes. The state comes from a vendor-specific global setting
 * when one exists, and otherwise from hardware keys and display metrics.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationBarObserver {
    public static final Logger LOG = LoggerFactory.getLogger(NavigationBarObserver.class);
    /**
     * Captured once at class initialisation; if it is null then, isNavigationBarHidden always
     * answers false.
     */
    public static Context sContext = AppContext.getContext();
    /**
     * Iterated by every observer callback; the 10 is only the initial capacity.
     */
    public final List<VisibilityListener> mListeners = new ArrayList(10);

    public interface VisibilityListener {
        void onHide();

        void onShowUp();
    }

    public static NavigationBarObserver getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The result is true for any non-zero vendor setting, or when the device has a permanent menu
     * key or a back key. When neither source decides, it is true if the real and usable screen
     * heights match.
     */
    public boolean isNavigationBarHidden() {
        if (sContext == null) {
            return false;
        }
        // Each vendor stores the gesture navigation state under its own settings key.
        String settingKey = "navigationbar_is_min";
        LOG.debug("MANUFACTURER={}", Build.MANUFACTURER);
        if (!TextUtils.equals(Build.MANUFACTURER, "HUAWEI")) {
            LOG.debug("MANUFACTURER={}", Build.MANUFACTURER);
            if (TextUtils.equals(Build.MANUFACTURER, "Xiaomi")) {
                settingKey = "force_fsg_nav_bar";
            } else {
                LOG.debug("MANUFACTURER={}", Build.MANUFACTURER);
                if (TextUtils.equals(Build.MANUFACTURER, "OPPO")) {
                    settingKey = "navigation_gesture_on";
                }
            }
        }
        // Integer.MIN_VALUE is the sentinel for a missing key. Any other non-zero value, such as
        // 1, means hidden, and 0 means shown.
        int settingValue = Settings.Global.getInt(sContext.getContentResolver(), settingKey, Integer.MIN_VALUE);
        boolean isHidden = settingValue != 0;
        boolean hasSetting = true;
        if (settingValue == Integer.MIN_VALUE) {
            hasSetting = false;
        }
        if (!hasSetting) {
            // No setting found: fall back to hardware keys and comparing real and usable screen height.
            boolean hasPermanentMenuKey = ViewConfiguration.get(sContext).hasPermanentMenuKey();
            // Key code 4 is the back key; a hardware back or menu key means no on-screen bar is
            // drawn.
            boolean deviceHasKey = KeyCharacterMap.deviceHasKey(4);
            if (!hasPermanentMenuKey && !deviceHasKey) {
                Display defaultDisplay = ((WindowManager) FindBugs.cast(sContext.getSystemService("window"))).getDefaultDisplay();
                DisplayMetrics realMetrics = new DisplayMetrics();
                DisplayMetrics usableMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(realMetrics);
                defaultDisplay.getMetrics(usableMetrics);
                defaultDisplay.getCurrentSizeRange(new Point(), new Point());
                LOG.debug("realPixels={}, Pixels={}", Integer.valueOf(realMetrics.heightPixels), Integer.valueOf(usableMetrics.heightPixels));
                // No bar is taking space when both heights are equal. For example, real 2340 and
                // usable 2340 gives hidden, while real 2340 and usable 2210 gives shown.
                if (realMetrics.heightPixels == usableMetrics.heightPixels) {
                    isHidden = true;
                } else {
                    isHidden = false;
                }
            } else {
                return true;
            }
        }
        LOG.debug("is navigation bar hide={}", Boolean.valueOf(isHidden));
        return isHidden;
    }

    public static List getListeners(NavigationBarObserver navigationBarObserver) {
        return navigationBarObserver.mListeners;
    }

    /**
     * Tells every listener whether the navigation bar is now hidden or shown when the setting
     * changes.
     */
    public static class NavBarSettingObserver extends ContentObserver {
        public final NavigationBarObserver observer;

        public NavBarSettingObserver(NavigationBarObserver observer, Handler handler) {
            // The constructor passes a null handler, so onChange is not posted to a chosen thread,
            // and listeners must not assume they run on the main thread.
            super(handler);
            this.observer = observer;
        }

        @Override
        public void onChange(boolean selfChange) {
            // selfChange is ignored and the state is read again on each change, so listeners can
            // get the same call twice in a row.
            boolean hidden = observer.isNavigationBarHidden();
            for (VisibilityListener listener : observer.mListeners) {
                if (hidden) {
                    listener.onHide();
                } else {
                    listener.onShowUp();
                }
            }
        }
    }

    public static class InstanceHolder {
        public static final NavigationBarObserver INSTANCE = new NavigationBarObserver();
    }

    /**
     * Observes "navigationbar_is_min" and each vendor key read above.
     */
    public NavigationBarObserver() {
        // Registration only happens if a context exists when the singleton is built.
        // notifyForDescendants is true for each of the three URIs.
        Uri uriFor = Settings.Global.getUriFor("navigationbar_is_min");
        if (AppContext.getContext() != null) {
            AppContext.getContext().getContentResolver().registerContentObserver(uriFor, true, new NavBarSettingObserver(this, null));
            AppContext.getContext().getContentResolver().registerContentObserver(Settings.Global.getUriFor("force_fsg_nav_bar"), true, new NavBarSettingObserver(this, null));
            AppContext.getContext().getContentResolver().registerContentObserver(Settings.Global.getUriFor("navigation_gesture_on"), true, new NavBarSettingObserver(this, null));
        }
    }
}
