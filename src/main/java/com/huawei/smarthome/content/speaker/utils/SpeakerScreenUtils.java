/*
 * Reads the navigation bar height in pixels. It uses reflection on the internal dimen class to get
 * the navigation_bar_height resource id, then resolves that id through the app's resources. It
 * returns 0 when the field value, context or resources are missing, or on the caught exceptions.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕相关的工具类
 *
 */
public final class SpeakerScreenUtils {
    public static final String TAG = "SpeakerScreenUtils";

    public static final String NAVIGATION_BAR_HEIGHT = "navigation_bar_height";

    public static final String COM_ANDROID_INTERNAL_DIMEN = "com.android.internal.R$dimen";

    /**
     * 获取底导航高度
     *
     * @return 底导航高度
     */
    public static int loadNavigationBarHeight() {
        try {
            Class<?> internalClazz = ReflectionUtils.getClass(COM_ANDROID_INTERNAL_DIMEN);
            Object internal = ReflectionUtils.newInstance(internalClazz);
            // The field value is a resource id, not a size. The instance is only passed along for
            // the reflective read.
            Object data = ReflectionUtils.getFieldValue(internalClazz, NAVIGATION_BAR_HEIGHT, internal);
            Context context = BaseUtil.getAppContext();
            if (data == null || context == null) {
                return 0;
            }
            Resources resources = context.getResources();
            if (resources == null) {
                return 0;
            }
            // The id goes through toString and parseInt. getDimensionPixelSize then converts it
            // for the current density, for example 48dp at density 3 gives 144.
            return resources.getDimensionPixelSize(Integer.parseInt(data.toString()));
        } catch (NumberFormatException | InstantiationException | IllegalAccessException e) {
            Log.error(TAG, "get navigationBar height error");
            return 0;
        }
    }
}
