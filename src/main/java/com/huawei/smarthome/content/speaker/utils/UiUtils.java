/*
 * Static helpers that convert dp values to pixels using the context's display density, apply
 * null-guarded visibility, translation and outline clipping to views, and choose a side padding
 * for the root view. The padding is picked by comparing the screen width from DensityUtils with
 * three grid thresholds. Methods that take a context return ILLEGAL_ARGUMENT_VALUE when it is
 * null, so callers must check for -1 before using a size.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.view.View;

public class UiUtils {
    /**
     * Returned by dpToPx and screenHeight when the context is null; getRootViewLeftRightPadding
     * passes it through unchanged in that case.
     */
    public static final int ILLEGAL_ARGUMENT_VALUE = -1;

    /**
     * 8格屏宽
     */
    public static final int EIGHT_GRID_SCREEN_WIDTH = 600;

    /**
     * 12格屏宽
     */
    public static final int TWELVE_GRID_SCREEN_WIDTH = 840;

    /**
     * 4格屏宽
     */
    public static final int FOUR_GRID_SCREEN_WIDTH = 360;

    /**
     * 手机视图再增加一层时，首层左右内边距（单位：DP）
     */
    public static final int PHONE_MARGIN_MARGIN_DP = 12;

    /**
     * 大屏手机视图首层左右内边距（单位：DP）
     */
    public static final int BIG_PHONE_MARGIN_DP = 24;

    /**
     * pad端竖屏、matex折已开的页面左右内边距
     */
    public static final int PAD_PORT_OR_MATEX_MARGIN_DP = 32;

    /**
     * pad端横屏时页面左右内边距
     */
    public static final int PAD_LAND_PADDING_MARGIN_DP = 48;

    public static final String TAG = "UiUtils";
    /**
     * dp2px
     *
     * @param context context
     * @param dpValue dp
     * @return int px
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return ILLEGAL_ARGUMENT_VALUE;
        }
        // The product is cut off, not rounded: 7dp at density 1.5 gives 10.5 and returns 10, while
        // Utils.dpToPx turns the same input into 11.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    /**
     * 设置视图X方向的平移量
     *
     * @param value 设置的数值
     * @param view 视图对象
     */
    public static void setViewTranslationX(View view, float value) {
        if (view != null) {
            view.setTranslationX(value);
        }
    }

    public static int screenHeight(Context context) {
        if (context == null) {
            return ILLEGAL_ARGUMENT_VALUE;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置视图显示还是隐藏
     *
     * @param view 需要刷新的视图
     * @param isShow true or false 分别代表显示和隐藏
     */
    public static void setVisibility(View view, boolean isShow) {
        if (view != null) {
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置视图圆角内容和背景
     *
     * @param view 视图对象
     * @param radius 圆角半径
     */
    public static void viewRoundContent(View view, int radius) {
        if (view == null) {
            return;
        }
        // Clipping must be switched on for the provider's outline to cut the view's content;
        // without it the outline only shapes the shadow and the content draws past the corners.
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundCornerOutlineProvider(radius));
    }

    /**
     * 设置视图圆形内容和背景
     *
     * @param view 视图对象
     */
    public static void viewOvalContent(View view) {
        if (view == null) {
            return;
        }
        view.setClipToOutline(true);
        view.setOutlineProvider(new OvalViewOutlineProvider());
    }

    /**
     * 获取根视图左右内边距
     *
     * @param context 上下文对象
     * @return 内边距
     */
    public static int getRootViewLeftRightPadding(Context context) {
        int screenWidthDp = DensityUtils.getScreenWidth(context);

        int leftRightMarginDp;
        // Thresholds are checked from widest down and the first match wins: a width of 700 misses
        // 840, meets 600 and gets 32dp, which is 64 px at density 2. A width of 400 on a non-pad
        // device falls through to 12dp.
        if (screenWidthDp >= TWELVE_GRID_SCREEN_WIDTH) {
            leftRightMarginDp = PAD_LAND_PADDING_MARGIN_DP;
        } else if (screenWidthDp >= EIGHT_GRID_SCREEN_WIDTH) {
            leftRightMarginDp = PAD_PORT_OR_MATEX_MARGIN_DP;
        } else if (screenWidthDp >= FOUR_GRID_SCREEN_WIDTH && DensityUtils.isPad()) {
            // 此处判断pad，手机端走该流程时仍使用原有逻辑
            leftRightMarginDp = BIG_PHONE_MARGIN_DP;
        } else {
            leftRightMarginDp = PHONE_MARGIN_MARGIN_DP;
        }
        return dpToPx(context, leftRightMarginDp);
    }
}
