// Stand-in for the uikit HwWidgetInstantiator (not served as a jar): only what this app calls.
package com.huawei.uikit.hwresources.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

/**
 * Picks the widget variant for the kind of device: 0 phone, 1 tablet, 2 car, 3 TV, 4 watch.
 */
public final class HwWidgetInstantiator {
    public static final int TYPE_PHONE = 0;

    public static final int TYPE_TABLET = 1;

    public static final int TYPE_CAR = 2;

    public static final int TYPE_TV = 3;

    public static final int TYPE_WATCH = 4;

    private static final String TAG = "HwWidgetInstantiator";

    private static final String UIKIT_PACKAGE = "com.huawei.uikit.";

    private static final String[] TYPE_NAMES = {"phone", "tablet", "car", "tv", "watch"};

    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    private HwWidgetInstantiator() {
    }

    /**
     * The kind of device the context's configuration describes (the name keeps the library's spelling).
     */
    public static int getCurrnetType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        switch (configuration.uiMode & Configuration.UI_MODE_TYPE_MASK) {
            case Configuration.UI_MODE_TYPE_CAR:
                return TYPE_CAR;
            case Configuration.UI_MODE_TYPE_TELEVISION:
                return TYPE_TV;
            case Configuration.UI_MODE_TYPE_WATCH:
                return TYPE_WATCH;
            default:
                return configuration.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP ? TYPE_TABLET : TYPE_PHONE;
        }
    }

    /**
     * The kind of device when the widget has a variant for it (types lowest..highest), else phone.
     */
    public static int getCurrentType(Context context, int lowestType, int highestType) {
        int type = getCurrnetType(context);
        return type >= lowestType && type <= highestType ? type : TYPE_PHONE;
    }

    /**
     * The class name of the widget's variant for the device type, e.g.
     * com.huawei.uikit.phone.hwbutton.widget.HwButton for HwButton on a phone.
     */
    public static String getDeviceClassName(Context context, Class<?> widgetClass, int type) {
        String name = widgetClass.getName();
        if (!name.startsWith(UIKIT_PACKAGE) || type < 0 || type >= TYPE_NAMES.length) {
            return name;
        }
        return UIKIT_PACKAGE + TYPE_NAMES[type] + "." + name.substring(UIKIT_PACKAGE.length());
    }

    /**
     * A new widget of the named class made with the context, or null when it cannot be made or
     * is not of the expected class.
     */
    public static Object instantiate(Context context, String className, Class<?> expectedClass) {
        try {
            Object widget = Class.forName(className).getConstructor(Context.class).newInstance(context);
            return expectedClass.isInstance(widget) ? widget : null;
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "instantiate " + className + " failed: " + e.getClass().getSimpleName());
            return null;
        }
    }
}
