package com.huawei.uikit.hwadvancednumberpicker.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The class verify whether the screen is of the 18:9 size aspect ratio.
 */
public class HwUtils18V9 {
    public static final String TAG = "HwUtils18V9";

    /**
     * Minimum ratio of the long side to the short side.
     */
    public static final int SCREEN_RATIO_THRESHOLD = 2;

    /**
     * Judgment of screen proportions.
     *
     * @param context The Context in which to get the system service.
     * @return The judgment for screen proportions.
     */
    public static boolean isScreenEighteenNine(Context context) {
        // A null context is treated as not being a tall screen rather than throwing.
        if (context == null) {
            return false;
        }

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Integer division truncates, so only a long side at least twice the short side passes;
        // 2160x1080 gives 2, 2340x1080 gives 2, 1920x1080 gives 1.
        if (width > height) {
            return (width / height) >= SCREEN_RATIO_THRESHOLD;
        } else {
            return (height / width) >= SCREEN_RATIO_THRESHOLD;
        }
    }
}
