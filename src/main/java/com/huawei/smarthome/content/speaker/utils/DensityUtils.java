/*
 * Converts between dp, sp and pixels, measures the screen, and picks layout values for phones and
 * pads. Most queries read DisplayMetrics from a given Context or Window, or from an app-wide
 * context. Pad detection and magic-window detection are cached in static fields
 * (sIsJudgePad/sIsPadMode and sMagicStatus); once they have produced an answer, later calls reuse
 * it. The grid helpers turn the screen width in dp into a model string with getGridModle, then
 * into side margins, gutters and column widths, which setWidthByGridAttrs and updateMargin apply
 * to views. Edge widths stored by setEdgeWidth are subtracted by getActualScreenWidth and
 * setDialogAttributes, so they must be set before those calls. Magic-window and display-mode
 * queries go through reflection, and every reflective failure is logged and swallowed.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cafebabe.SharedHelpers;

import com.huawei.smarthome.content.speaker.AarApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Utils for Density
 *
 */
public class DensityUtils {
    /**
     * Log tag, the simple class name, passed to every Log call in this class.
     */
    public static final String TAG = DensityUtils.class.getSimpleName();

    /**
     * PAD_LAND
     */
    public static final String PAD_LAND = "pad_land";

    /**
     * PAD_PORT or MATEX
     */
    public static final String PAD_PORT_OR_MATEX = "pad_port";

    /**
     * PAD_SMALL_PORT
     */
    public static final String PAD_SMALL_PORT = "pad_small";

    /**
     * NORMAL
     */
    public static final String NORMAL = "normal";

    /**
     * BIG_PHONE
     */
    public static final String BIG_PHONE = "big_phone";

    /**
     * MAGIC_CLASS_NAME
     */
    public static final String MAGIC_CLASS_NAME = "com.huawei.android.magicwin.HwMagicWindowManager";

    /**
     * MAGIC_CLASS_NAME_EX
     */
    public static final String MAGIC_CLASS_NAME_EX = "com.huawei.android.magicwin.HwMagicWindowManagerEx";

    /**
     * MAGIC_METHOD_NAME
     */
    public static final String MAGIC_METHOD_NAME = "getHwMagicWinEnabledApps";

    /**
     * MAGIC_METHOD_NAME_EX
     */
    public static final String MAGIC_METHOD_NAME_EX = "getHwMagicWinEnabled";

    /**
     * LAYOUT_PARAMS_EX_NAME
     */
    public static final String LAYOUT_PARAMS_EX_NAME = "com.huawei.android.view.WindowManagerEx$LayoutParamsEx";

    /**
     * SET_DISPLAY_MODE_METHOD
     */
    public static final String SET_DISPLAY_MODE_METHOD = "setDisplaySideMode";

    /**
     * DISPLAY_MODE_ALWAYS
     */
    public static final int DISPLAY_MODE_ALWAYS = 1;

    /**
     * MARGINS_SIZE
     */
    public static final int MARGINS_SIZE = 4;

    /**
     * PADDING
     */
    public static final int PADDING = 24;

    /**
     * MARGIN_BOTTOM
     */
    public static final int MARGIN_BOTTOM = 16;

    /**
     * RIGHT
     */
    public static final int RIGHT = 2;

    /**
     * BOTTOM
     */
    public static final int BOTTOM = 3;

    /**
     * STANDER_WIDTH
     */
    public static final int STANDER_WIDTH = 9;

    /**
     * STANDER_HEIGHT
     */
    public static final int STANDER_HEIGHT = 16;

    /**
     * TOP
     */
    public static final int TOP = 1;

    /**
     * DEFAULT_VALUE
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * HALF_NUM
     */
    public static final int HALF_NUM = 2;

    /**
     * magic window status: -1 not yet checked, 0 disabled, 1 enabled
     */
    public static int sMagicStatus = -1;

    /**
     * SMALL_PAD_SIZE
     */
    public static final float SMALL_PAD_SIZE = 9f;

    /**
     * STANDARD_PAD_SIZE
     */
    public static final float STANDARD_PAD_SIZE = 8.45f;

    /**
     * MIN_PAD_SIZE
     */
    public static final double MIN_PAD_SIZE = 6.96d;

    /**
     * SPREAD_SCREEN_WIDTH
     */
    public static final int SPREAD_SCREEN_WIDTH = 448;

    /**
     * LEFT
     */
    public static final int LEFT = 0;

    /**
     * DELTA
     */
    public static final int DELTA = 1;

    /**
     * MARGINS_MAP_SIZE
     */
    public static final int MARGINS_MAP_SIZE = 4;

    /**
     * Added before the int cast in dipToPx, pxToDip and getScreenWidth so that the cast rounds to
     * the nearest value instead of truncating; for example 27.5 becomes 28.
     */
    public static final float ROUNDING = 0.5f;

    /**
     * Cached answer of isPadScreen, meaningful only once sIsJudgePad is true.
     */
    public static boolean sIsPadMode = false;

    /**
     * Set by isPadScreen after its first complete measurement; from then on isPadScreen returns
     * sIsPadMode without reading the display again. Early returns for a missing activity or
     * resources leave it false, so the next call tries again.
     */
    public static boolean sIsJudgePad = false;

    /**
     * Set by getHwMagicWindowEnable when its reflective call fails or returns a non-Boolean, and
     * cleared when it succeeds; getHwMagicWinEnabled reads it to decide whether to try the
     * map-based fallback.
     */
    public static boolean sIsException = false;

    /**
     * Left edge width in px, written by setEdgeWidth and subtracted from widths in
     * getActualScreenWidth and setDialogAttributes; 0 until set.
     */
    public static int sLeftEdgeWidth = 0;

    /**
     * Right edge width in px, the counterpart of sLeftEdgeWidth, read by the same two methods.
     */
    public static int sRightEdgeWidth = 0;

    /**
     * DPToPX
     *
     * @param dipValue dipValue
     * @return return PXValue
     */
    public static int dipToPx(float dipValue) {
        // Resolves density from the AarApp application context's resources.
        return dipToPx(AarApp.getContext(), dipValue);
    }

    /**
     * PXToDP
     *
     * @param pxValue pxValue
     * @return return DPValue
     */
    public static int pxToDip(float pxValue) {
        // Like dipToPx(float), this takes its density from the AarApp context.
        return pxToDip(AarApp.getContext(), pxValue);
    }

    /**
     * DPToPX
     *
     * @param dipValue dipValue
     * @return return PXValue
     */
    public static int dipToPx(Context context, float dipValue) {
        // A missing context, resources or metrics falls back to returning the input truncated,
        // which amounts to treating the density as 1.
        if (context == null) {
            return (int) dipValue;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return (int) dipValue;
        }

        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) {
            return (int) dipValue;
        }

        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28 px. Negative inputs
        // are shifted up before truncation, so -10 dp at density 2.75 yields -27.
        return (int) (dipValue * metrics.density + ROUNDING);
    }

    /**
     * PXToDP
     *
     * @param pxValue pxValue
     * @return return DPValue
     */
    public static int pxToDip(Context context, float pxValue) {
        if (context == null) {
            return (int) pxValue;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return (int) pxValue;
        }

        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) {
            return (int) pxValue;
        }

        float scale = metrics.density;
        // Guards the division below; a zero density would produce Infinity or NaN before the cast.
        if (scale == 0) {
            return (int) pxValue;
        }

        // Example: 1080 px at density 2.75 gives 392.7 + 0.5, cast to 393 dp.
        return (int) (pxValue / scale + ROUNDING);
    }

    /**
     * get ActualScreenWidth
     *
     * @param context      context
     * @param isDefaultNav is the default navigation
     * @return ActualScreenWidth
     */
    public static int getActualScreenWidth(Context context, boolean isDefaultNav) {
        // Starts from the edge-trimmed width. The landscape navigation bar width is removed only
        // for a pad in default navigation with magic window off. The clamp keeps the result
        // non-negative if that bar is wider than what remains.
        int actualWidth = getActualScreenWidth(context);
        boolean isMagicWindowEnable = getMagicWindowEnable();
        boolean validPad = isDefaultNav && isPad() && !isMagicWindowEnable;
        if (validPad) {
            actualWidth -= AarApp.getAiLifeLandNavigationBarWidth();
        }
        Log.info(TAG, "actualWidth: ", isDefaultNav);
        return Math.max(actualWidth, 0);
    }

    /**
     * getActualScreenWidth
     *
     * @param context context
     * @return ActualScreenWidth
     */
    public static int getActualScreenWidth(Context context) {
        // Uses window-service metrics; empty metrics (null context or no WindowManager) give width
        // 0, which returns at once so the edge widths are not subtracted.
        int width = getDisplayMetrics(context).widthPixels;
        if (width == 0) {
            return 0;
        }
        // Example: 1080 px wide with edges of 30 and 30 gives 1020; if the edges exceed the width,
        // the result is clamped to 0.
        width -= DensityUtils.getLeftEdgeWidth();
        width -= DensityUtils.getRightEdgeWidth();
        return Math.max(width, 0);
    }

    /**
     * getActualScreenHeight
     *
     * @param context context
     * @return ActualScreenHeight
     */
    public static int getActualScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Unlike the width, the height is not reduced by edge widths or navigation bars.
        int height = getDisplayMetrics(context).heightPixels;
        return Math.max(height, 0);
    }

    /**
     * getDisplayMetrics
     *
     * @param window window
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Window window) {
        // Every early return hands back this fresh, all-zero metrics object, so callers see width
        // and height 0 instead of null.
        DisplayMetrics metrics = new DisplayMetrics();
        if (window == null) {
            return metrics;
        }

        WindowManager windowManager = window.getWindowManager();
        if (windowManager == null) {
            return metrics;
        }

        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) {
            return metrics;
        }
        // Fills the metrics from the default display of the window's WindowManager.
        defaultDisplay.getMetrics(metrics);
        return metrics;
    }

    /**
     * getDisplayMetrics
     *
     * @param context context
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Returns all-zero metrics when the context is null or its window service is not a
        // WindowManager.
        DisplayMetrics metrics = new DisplayMetrics();
        if (context != null) {
            Object object = context.getSystemService(Context.WINDOW_SERVICE);
            if (object instanceof WindowManager) {
                WindowManager windowManager = (WindowManager) object;
                Display defaultDisplay = windowManager.getDefaultDisplay();
                defaultDisplay.getMetrics(metrics);
            }
        }
        return metrics;
    }

    /**
     * Default display size from the BaseUtil app context via Display.getSize; a Point of (0, 0)
     * comes back when the service is not a WindowManager. getDisplayWidth and getDisplayHeight
     * each take one coordinate from a fresh call.
     */
    public static Point getDisplaySize() {
        Object windowService =
                BaseUtil.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowService instanceof WindowManager) {
            WindowManager windowManager = (WindowManager) windowService;
            Point surfaceSize = new Point();
            windowManager.getDefaultDisplay().getSize(surfaceSize);
            return surfaceSize;
        }
        return new Point();
    }

    public static int getDisplayWidth() {
        return getDisplaySize().x;
    }

    public static int getDisplayHeight() {
        return getDisplaySize().y;
    }

    /**
     * isPad
     *
     * @return boolean
     */
    public static boolean isPad() {
        // Devices matched by isMateX or isNoteTenPhone never count as pads, whatever their screen
        // measures; everything else defers to the cached isPadScreen.
        if (isMateX() || isNoteTenPhone()) {
            return false;
        }

        return isPadScreen();
    }

    /**
     * True only when isPad holds and the current configuration is landscape; a null context,
     * resources or configuration yields false.
     */
    public static boolean isPadLandscape(Context context) {
        if ((context == null) || (context.getResources() == null)) {
            return false;
        }

        Configuration config = context.getResources().getConfiguration();
        if (config == null) {
            return false;
        }

        int orientation = config.orientation;
        return ((isPad()) && (orientation == Configuration.ORIENTATION_LANDSCAPE));
    }

    /**
     * setOrientation
     *
     * @param activity activity
     * @return ture or false
     */
    public static boolean setOrientation(Activity activity) {
        if (activity == null) {
            Log.warn(TAG, "set orientation activity is null");
            return false;
        }
        boolean isMagicWindowEnable = getMagicWindowEnable();
        boolean isPadLand = false;
        try {
            // Pads without magic window are locked to sensor landscape; every other device,
            // including pads in magic window, is locked to portrait.
            isPadLand = (isPad()) && (!isMagicWindowEnable);
            Log.info(TAG, "isPad: ", isPad(), ", isMagicWindowEnable: " + isMagicWindowEnable);
            if (isPadLand) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException exception) {
            // The orientation request can throw IllegalStateException; it is logged, and isPadLand
            // is still returned even though the orientation was not applied.
            Log.error(true, TAG, "Only fullscreen activities can request orientation");
        }
        return isPadLand;
    }

    /**
     * isRtl
     *
     * @return true or false
     */
    public static boolean isRtl() {
        // Decides direction from the default locale only, not from any view's or configuration's
        // layout direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * setDialogAttributes
     *
     * @param window  prompts the Window object of the dialog box
     * @param context context
     */
    public static void setDialogAttributes(Window window, Context context) {
        if ((window == null) || (context == null)) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }
        // Pad landscape, or a large/xlarge spread screen, gets a fixed 448 dp dialog centered on
        // screen. Otherwise the dialog spans the window width minus 24 dp and both edge widths,
        // and sits at the bottom, raised by 16 dp. Example at density 3 with 1080 px and no edges:
        // width 1080 - 72 = 1008 px, y = 48 px.
        if (isPadLandscape(context) || isScreenSpreaded(context)) {
            params.width = dipToPx(context, SPREAD_SCREEN_WIDTH);
            params.gravity = Gravity.CENTER;
        } else {
            DisplayMetrics metrics = getDisplayMetrics(window);

            int totalEdgeWidth =
                    DensityUtils.getLeftEdgeWidth() + DensityUtils.getRightEdgeWidth();
            params.width = metrics.widthPixels - dipToPx(context, PADDING) - totalEdgeWidth;

            params.gravity = Gravity.BOTTOM;
            params.y = dipToPx(context, MARGIN_BOTTOM);
        }
        try {
            window.setAttributes(params);
        } catch (IllegalArgumentException exception) {
            // An IllegalArgumentException from setAttributes is logged as a not-attached window
            // and otherwise ignored; the params object keeps the changes made above.
            Log.error(TAG, "not attached to window manager");
        }
    }

    /**
     * isMagicWindowEnable
     *
     * @return boolean
     */
    public static boolean getMagicWindowEnable() {
        boolean isEnable = false;
        Log.info(true, TAG, "getMagicWindowEnable sMagicStatus = ", sMagicStatus);
        // sMagicStatus caches the reflective result. At -1 it calls getHwMagicWinEnabled once and
        // stores 1 or 0; later calls answer from the cache, and unexpected values read as
        // disabled. Nothing in this class resets it, so a change at runtime is not seen.
        switch (sMagicStatus) {
            case -1:
                isEnable = getHwMagicWinEnabled();
                sMagicStatus = isEnable ? 1 : 0;
                break;
            case 0:
                isEnable = false;
                break;
            case 1:
                isEnable = true;
                break;
            default:
                isEnable = false;
                break;
        }
        Log.info(true, TAG, "getMagicWindowEnable isEnable = ", isEnable);
        return isEnable;
    }

    /**
     * isInHwMagicWindow
     *
     * @param ctx ctx
     * @return boolean
     */
    public static boolean isInHwMagicWindow(Activity ctx) {
        // Detects the magic window by searching the Configuration's toString text for a marker
        // string; it does not consult sMagicStatus.
        if (ctx == null) {
            return false;
        }
        Resources resources = ctx.getResources();
        if (resources == null) {
            return false;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }
        String str = configuration.toString();
        return str.contains("hw-magic-windows");
    }

    /**
     * get getLeftAndRightMargin
     *
     * @param context          activity
     * @param leftColumnIndex  左边列序号
     * @param rightColumnIndex 右边列序号
     * @param actualSpan       0:big,1:middle,2:small
     * @return 左边和右边间距
     */
    public static float[] getLeftAndRightMargin(Context context, int leftColumnIndex, int rightColumnIndex,
        int actualSpan) {
        // Invalid column indexes, a null context, an empty grid model or an unknown span all give
        // {0, 0}, which getViewWidthByGrid treats as failure.
        if ((leftColumnIndex < 0) || (rightColumnIndex < 0) || (leftColumnIndex > rightColumnIndex)) {
            return new float[] {0, 0};
        }
        if (context == null) {
            return new float[] {0, 0};
        }
        String gridModel = DensityUtils.getGridModle(context);
        if (ObjectUtils.isEmpty(gridModel)) {
            return new float[] {0, 0};
        }
        int gutter = DensityUtils.getGutterByModle(actualSpan);
        if (gutter == 0) {
            return new float[] {0, 0};
        }
        int sideLength;
        int columnCount;
        // Each grid model fixes a column count and a side margin in dp; PAD_SMALL_PORT and any
        // other model fall through to {0, 0}.
        if (Objects.equals(DensityUtils.PAD_LAND, gridModel)) {
            columnCount = 12;
            sideLength = DensityUtils.getPadLindMargin(actualSpan);// 12span
        } else if (Objects.equals(DensityUtils.PAD_PORT_OR_MATEX, gridModel)) {
            columnCount = 8;
            sideLength = DensityUtils.getPadPorOrMatextMargin(actualSpan); // 8span
        } else if (Objects.equals(DensityUtils.NORMAL, gridModel)) {
            columnCount = 4;
            sideLength = 12; // 4span
        } else {
            return new float[] {0, 0};
        }
        // Indexes must lie inside the model's columns, for example 0 to 3 for NORMAL.
        if ((leftColumnIndex >= columnCount) || (rightColumnIndex >= columnCount)) {
            return new float[] {0, 0};
        }
        // The column width already includes one gutter: the dp screen width minus both side
        // margins and the (columns - 1) gutters, split evenly, plus a gutter. Example: 400 dp,
        // NORMAL, span 1 (gutter 12, side 12): (400 - 24 - 36) / 4 + 12 = 97.
        float columnWidth =
            (float) (DensityUtils.getScreenWidth(context) - 2 * sideLength - (columnCount - 1) * gutter) / columnCount
                + gutter;
        // The left margin skips the columns before leftColumnIndex, and the right margin skips the
        // columns after rightColumnIndex, each plus the side margin. Continuing the example with
        // columns 0 to 1: left = 12, right = 97 * 2 + 12 = 206. Both are in dp.
        float leftMargin = columnWidth * leftColumnIndex + sideLength;
        float rightMargin = columnWidth * (columnCount - rightColumnIndex - 1) + sideLength;
        return new float[] {leftMargin, rightMargin};
    }

    /**
     * get getViewWidthByGrid
     *
     * @param context activity
     * @param i       columnNum
     * @param span    0:big,1:middle,2:small
     * @return view宽度
     */
    public static float getViewWidthByGrid(Context context, int i, int span) {
        if (context == null) {
            return 0f;
        }
        if (i <= 0) {
            return 0f;
        }
        // Spans columns 0 through i - 1 and subtracts both margins from the dp screen width.
        // Continuing the example for i = 2: 400 - 12 - 206 = 182 dp, that is two 85 dp columns
        // plus one 12 dp gutter. A zero margin means the margin lookup failed, as it does when i
        // exceeds the column count, and gives 0.
        float[] values = DensityUtils.getLeftAndRightMargin(context, 0, i - 1, span);
        if ((values[LEFT] == 0f) || (values[LEFT + DELTA] == 0f)) {
            return 0f;
        }
        float total = DensityUtils.getScreenWidth(context);
        return total - values[LEFT] - values[LEFT + DELTA];
    }

    /**
     * Overwrites only the width of the existing LayoutParams. With isDip the value goes through
     * dipToPx on the AarApp context; otherwise it is rounded as pixels.
     */
    public static void setWidthOfView(View convertView, float w, boolean isDip) {
        if (convertView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
        if (isDip) {
            layoutParams.width = dipToPx(w);
        } else {
            layoutParams.width = Math.round(w);
        }
        convertView.setLayoutParams(layoutParams);
    }

    /**
     * setWidthByGridAttrs
     *
     * @param view   view
     * @param span   0:big,1:middle,2:small
     * @param column columnNum
     */
    public static void setWidthByGridAttrs(View view, int span, int column) {
        if (view == null) {
            return;
        }
        // Measures with the BaseUtil app context, not the view's own context. A failed grid lookup
        // gives 0 dp and so sets the width to 0 px.
        Context context = BaseUtil.getAppContext();
        float dimension = DensityUtils.getViewWidthByGrid(context, column, span);
        DensityUtils.setWidthOfView(view, dimension, true);
    }

    /**
     * updateMargin
     *
     * @param view 当前view对象
     * @param ctx context
     * @param map 4种模式，每种模式做并集，margin排列顺序为：左，上，右，下
     */
    public static void updateMargin(View view, Context ctx, HashMap<String, int[]> map) {
        // The map is keyed by the grid model strings PAD_LAND, PAD_PORT_OR_MATEX, PAD_SMALL_PORT
        // and NORMAL; each value is an array of left, top, right and bottom applied directly as
        // pixel margins.
        if ((view == null) || (map == null || map.isEmpty())) {
            Log.warn(TAG, "view||margins is null");
            return;
        }
        int[] margins;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        // Views whose params carry no margins, including a view without params, are left
        // unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (marginLayoutParams == null) {
            Log.warn(TAG, "layoutParams is null");
            return;
        }
        // Uses the same dp thresholds as getGridModle: at least 840 picks PAD_LAND, at least 600
        // PAD_PORT_OR_MATEX, at least 360 on a pad PAD_SMALL_PORT, and NORMAL otherwise. A null
        // ctx gives width 0 and thus NORMAL.
        int width = getScreenWidth(ctx);
        if (width >= 840) {
            margins = map.get(DensityUtils.PAD_LAND);
        } else if (width >= 600) {
            margins = map.get(DensityUtils.PAD_PORT_OR_MATEX);
        } else if ((width >= 360) && isPad()) {
            margins = map.get(DensityUtils.PAD_SMALL_PORT);
        } else {
            margins = map.get(DensityUtils.NORMAL);
        }
        // A missing entry for the chosen model, or fewer than four values, leaves the margins
        // unchanged; extra values are ignored.
        if (margins == null || margins.length < MARGINS_SIZE) {
            Log.warn(TAG, "margins is null");
            return;
        }
        // When the params use relative margins, indexes 0 and 2 become start and end, so they
        // mirror under RTL; otherwise they are plain left and right.
        if (marginLayoutParams.isMarginRelative()) {
            marginLayoutParams.setMarginStart(margins[0]);
            marginLayoutParams.setMarginEnd(margins[2]);
            marginLayoutParams.topMargin = margins[DELTA];
            marginLayoutParams.bottomMargin = margins[3];
        } else {
            marginLayoutParams.setMargins(margins[0], margins[DELTA], margins[2], margins[3]);
        }
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    /**
     * getGridModle
     *
     * @param context activity
     * @return model
     */
    public static String getGridModle(Context context) {
        // Classifies by the dp width from getScreenWidth. Example: 1080 px at density 2.75 is 393
        // dp, which is NORMAL on a phone but PAD_SMALL_PORT when isPad is true; 1600 px at density
        // 2 is 800 dp, which is PAD_PORT_OR_MATEX.
        if (context == null) {
            return "";
        }
        int width = DensityUtils.getScreenWidth(context);
        if (width >= 840) {
            return DensityUtils.PAD_LAND;
        } else if (width >= 600) {
            return DensityUtils.PAD_PORT_OR_MATEX;
        } else if ((width >= 360) && DensityUtils.isPad()) {
            return DensityUtils.PAD_SMALL_PORT;
        } else {
            return DensityUtils.NORMAL;
        }
    }

    /**
     * getScreenWidth
     *
     * @param context activity
     * @return scale pixels
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return DEFAULT_VALUE;
        }
        if (context.getResources() == null) {
            return DEFAULT_VALUE;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The result is in dp, not pixels: widthPixels / density, rounded; for example 1080 / 3 =
        // 360.
        return (int) (metrics.widthPixels / metrics.density + ROUNDING);
    }

    /**
     * getScreenWidthByPx
     *
     * @param context activity
     * @return pixel
     */
    public static int getScreenWidthByPx(Context context) {
        if (context == null) {
            return DEFAULT_VALUE;
        }
        if (context.getResources() == null) {
            return DEFAULT_VALUE;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Raw pixel width from the context's resources, without edge trimming.
        return metrics.widthPixels;
    }

    /**
     * Gutter in dp per span: 0 gives 24, 1 gives 12 and 2 gives 8. Any other span gives 0, which
     * makes getLeftAndRightMargin return {0, 0}.
     */
    public static int getGutterByModle(int actualSpan) {
        int gutter;
        if (actualSpan == 0) {
            gutter = 24;
        } else if (actualSpan == 1) {
            gutter = 12;
        } else if (actualSpan == DensityUtils.HALF_NUM) {
            gutter = 8;
        } else {
            return 0;
        }
        return gutter;
    }

    /**
     * Side margin in dp for the PAD_PORT_OR_MATEX grid: 32 for spans 0 and 1, 8 for span 2, and 0
     * otherwise.
     */
    public static int getPadPorOrMatextMargin(int actualSpan) {
        if (actualSpan == 0) {
            return 32;
        } else if (actualSpan == 1) {
            return 32;
        } else if (actualSpan == DensityUtils.HALF_NUM) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * Side margin in dp for the PAD_LAND grid: 48 for spans 0 and 1, 8 for span 2, and 0
     * otherwise.
     */
    public static int getPadLindMargin(int actualSpan) {
        if (actualSpan == 0) {
            return 48;
        } else if (actualSpan == 1) {
            return 48;
        } else if (actualSpan == DensityUtils.HALF_NUM) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * Packs margins in the left, top, right, bottom order that updateMargin reads.
     */
    public static int[] getMargins(int left, int top, int right, int bottom) {
        return new int[] {left, top, right, bottom};
    }

    /**
     * Same classification as getGridModle, except that PAD_SMALL_PORT is reported as BIG_PHONE.
     */
    public static String getGridModel(Context context) {
        String gridModle = DensityUtils.getGridModle(context);
        return Objects.equals(gridModle, PAD_SMALL_PORT) ? BIG_PHONE : getGridModle(context);
    }

    /**
     * getMagicWinEnabled
     *
     * @return True when enabled
     */
    public static boolean getHwMagicWinEnabled() {
        boolean isEnable = false;
        String result = "";
        // The string-argument query runs first. Only when it failed (sIsException set) does the
        // code fall back to the map of enabled apps, keyed by the matched activity's package name.
        isEnable = getHwMagicWindowEnable();
        Log.info(true, TAG, "getHwMagicWinEnabled sIsException = ", sIsException, " isEnable = ",
            isEnable);
        if (!sIsException) {
            return isEnable;
        }
        try {
            Class<?> clz = Class.forName(MAGIC_CLASS_NAME);
            Method method = clz.getMethod(MAGIC_METHOD_NAME);
            Object objMap = method.invoke(null);
            // A null matched activity leaves the key as the empty string. Only a Boolean value for
            // the key changes the answer; in every other case the false from the failed first
            // query is returned.
            if (objMap instanceof Map) {
                Map map = (Map) objMap;
                Activity activity = CommonLibUtil.getMatchedActivity();
                if (activity != null) {
                    result = activity.getPackageName();
                }
                if (map.containsKey(result)) {
                    Log.info(true, TAG, " getHwMagicWinEnabled is true");
                    Object objValue = map.get(result);
                    if (objValue instanceof Boolean) {
                        isEnable = (boolean) objValue;
                        Log.info(true, TAG, " getHwMagicWinEnabled isEnableTemp = ", isEnable);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled invalid class");
        } catch (NoSuchMethodException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled invalid method");
        } catch (SecurityException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled SecurityException");
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled invalid argument");
        } catch (IllegalAccessException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.error(true, TAG, "getHwMagicWinEnabled InvocationTargetException");
        }
        return isEnable;
    }

    public static boolean getHwMagicWindowEnable() {
        boolean isEnable = false;
        try {
            // Calls the static query reflectively with the matched activity's package name, or an
            // empty string when there is none. A Boolean result clears sIsException; a non-Boolean
            // result or any caught reflective failure sets it and returns false.
            Class<?> clz = Class.forName(MAGIC_CLASS_NAME_EX);
            Method method = clz.getMethod(MAGIC_METHOD_NAME_EX, String.class);
            Activity context = CommonLibUtil.getMatchedActivity();
            String pkgName = "";
            if (context != null) {
                pkgName = context.getPackageName();
            }
            Object result = method.invoke(null, pkgName);
            if (!(result instanceof Boolean)) {
                sIsException = true;
                return isEnable;
            }
            isEnable = (boolean) result;
            sIsException = false;
            Log.info(true, TAG, " getHwMagicWindowEnable isEnable = ", isEnable);
        } catch (ClassNotFoundException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable invalid class");
            sIsException = true;
        } catch (NoSuchMethodException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable invalid method");
            sIsException = true;
        } catch (SecurityException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable SecurityException");
            sIsException = true;
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable invalid argument");
            sIsException = true;
        } catch (IllegalAccessException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable IllegalAccessException");
            sIsException = true;
        } catch (InvocationTargetException e) {
            Log.error(true, TAG, "getHwMagicWindowEnable InvocationTargetException");
            sIsException = true;
        }
        return isEnable;
    }

    /**
     * isPadLandscapeMagicWindow
     *
     * @param context context
     * @return true or false
     */
    public static boolean isPadLandscapeMagic(Context context) {
        // Requires magic window to be enabled per the cached status, then accepts either of two
        // marker strings in the configuration text.
        boolean isMagicWindowEnable = getMagicWindowEnable();
        if (!isMagicWindowEnable) {
            return false;
        }

        if ((context == null) || (context.getResources() == null) ||
            (context.getResources().getConfiguration() == null)) {
            Log.warn(true, TAG, "isPadLandscapeMagic has null");
            return false;
        }

        String configuration = context.getResources().getConfiguration().toString();
        return configuration.contains("hw-magic-windows") ||
            configuration.contains("hwMultwindow-magic");
    }

    /**
     * initDisplayMode
     *
     * @param window window
     */
    public static void initDisplayMode(Window window) {
        try {
            if (window == null) {
                Log.warn(true, TAG, "window is null.");
                return;
            }
            WindowManager.LayoutParams layout = window.getAttributes();

            // Wraps the window's current LayoutParams in the extension class through its
            // LayoutParams constructor, then calls the display-side-mode setter with
            // DISPLAY_MODE_ALWAYS. Every listed reflective failure is logged and ignored, so when
            // the class is absent nothing changes.
            Class<?> mLayoutParams = Class.forName(LAYOUT_PARAMS_EX_NAME);
            Constructor<?> con = mLayoutParams.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParams = con.newInstance(layout);
            Method method = mLayoutParams.getMethod(SET_DISPLAY_MODE_METHOD, int.class);
            method.invoke(layoutParams, DISPLAY_MODE_ALWAYS);
        } catch (ClassNotFoundException e) {
            Log.error(true, TAG, "initDisplayMode invalid class");
        } catch (NoSuchMethodException e) {
            Log.error(true, TAG, "initDisplayMode invalid method");
        } catch (SecurityException e) {
            Log.error(true, TAG, "initDisplayMode SecurityException");
        } catch (IllegalArgumentException e) {
            Log.error(true, TAG, "initDisplayMode invalid argument");
        } catch (InstantiationException e) {
            Log.error(true, TAG, "initDisplayMode InstantiationException");
        } catch (IllegalAccessException e) {
            Log.error(true, TAG, "initDisplayMode IllegalAccessException");
        } catch (InvocationTargetException e) {
            Log.error(true, TAG, "initDisplayMode InvocationTargetException");
        }
    }

    /**
     * isPadScreen
     *
     * @return true or false
     */
    public static boolean isPadScreen() {
        // Answers from the cache once a full measurement has completed.
        if (sIsJudgePad) {
            return sIsPadMode;
        }
        // Needs the matched activity for its resources and window; any missing piece returns false
        // without caching, so a later call measures again.
        Activity activity = CommonLibUtil.getMatchedActivity();
        if (activity == null) {
            Log.warn(TAG, "context is null");
            return false;
        }

        Resources resources = activity.getResources();
        if (resources == null) {
            Log.warn(TAG, "resources is null");
            return false;
        }

        if ((resources.getDisplayMetrics() == null) || (resources.getConfiguration() == null)) {
            Log.warn(TAG, "resources display or configuration is null");
            return false;
        }

        WindowManager windowManager = activity.getWindowManager();
        if ((windowManager == null) || (windowManager.getDefaultDisplay() == null)) {
            Log.warn(TAG, "windowManager is null");
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize gives the full physical display size in pixels.
        display.getRealSize(point);

        DisplayMetrics dm = resources.getDisplayMetrics();
        Log.info(true, TAG, "Pixels:", dm.widthPixels, "x", dm.heightPixels, " dpi:", dm.xdpi, "x",
            dm.ydpi, " point:", point.x, "x", point.y);
        // Both axes are divided by the smaller of xdpi and ydpi. x is squared and combined with y
        // by SharedHelpers.sqrtPowPlus, and the result is treated as the screen size in inches.
        // Example: a 1600 by 2560 point at 320 dpi gives x = 5 and y = 8.
        double x = CompatUtils.floatDiv(point.x, Math.min(dm.xdpi, dm.ydpi));
        double tmpX = Math.pow(x, 2.0);

        double y = CompatUtils.floatDiv(point.y, Math.min(dm.xdpi, dm.ydpi));

        double screenInches = SharedHelpers.sqrtPowPlus(y, 2.0, tmpX);
        boolean isPadInchesMode = screenInches >= STANDARD_PAD_SIZE;
        Log.info(true, TAG, "screenInches:", screenInches, "isPadInchesMode:", isPadInchesMode);

        int screenLayout = resources.getConfiguration().screenLayout;
        // A configuration screen size of LARGE or larger is required first; a smaller size is
        // cached as not-pad regardless of inches, and otherwise the inch test decides. Both
        // outcomes are cached, with sIsJudgePad set just before.
        boolean isPadGoogleMode =
            (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        Log.info(true, TAG, "screenLayout:", screenLayout, "isPadGoogleMode:", isPadGoogleMode);
        sIsJudgePad = true;
        if (!isPadGoogleMode) {
            sIsPadMode = isPadGoogleMode;
            return isPadGoogleMode;
        } else {
            sIsPadMode = isPadInchesMode;
        }
        return isPadInchesMode;
    }

    /**
     * is Mate20 X evr moethod
     *
     * @return True : is Mate20 X; False : is not Mate20 X
     */
    public static boolean isMate20X() {
        // True for any model name containing EVR; an empty model gives false.
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        if (model.contains("EVR")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * is MateX
     *
     * @return boolean
     */
    public static boolean isMateX() {
        // Any value of this system property other than the default "unknown" counts, and such a
        // value makes isPad return false.
        String value = RefSystemProperties.get("ro.config.hw_fold_disp", "unknown");
        return !TextUtils.equals(value, "unknown");
    }

    /**
     * is Note Ten phone
     *
     * @return True : model is RVL-AL09; False : otherwise
     */
    public static boolean isNoteTenPhone() {
        // Substring match on Build.MODEL; isPad uses it to exclude this model.
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        return model.contains("RVL-AL09");
    }

    /**
     * isScreenSpreaded
     *
     * @param context context
     * @return true or false
     */
    public static boolean isScreenSpreaded(Context context) {
        if (context == null) {
            return false;
        }

        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }

        Configuration configuration = resources.getConfiguration();
        if (configuration == null) {
            return false;
        }

        // Requires a screen size of exactly LARGE or XLARGE. A page already shaped as a pad device
        // page is excluded, so setDialogAttributes does not treat it as spread.
        boolean isSpreaded = (configuration.screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;
        boolean isSpecial = (configuration.screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        if (!isSpreaded && !isSpecial) {
            return false;
        }

        if (isPadDevicePage(context)) {
            Log.debug(true, TAG, "is pad device page");
            return false;
        }
        return true;
    }

    /**
     * isSmallPad
     *
     * @param context context
     * @return true or false
     */
    public static boolean isSmallPad(Context context) {
        if (context == null) {
            return false;
        }

        if (context.getResources() == null) {
            return false;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Unlike isPadScreen, this uses the width and height from resources and divides each by
        // its own dpi; a combined value below SMALL_PAD_SIZE (9) counts as small.
        double x = dm.widthPixels / dm.xdpi;
        double tmpX = Math.pow(x, 2.0);

        double y = dm.heightPixels / dm.ydpi;
        double screenInches = SharedHelpers.sqrtPowPlus(y, 2.0, tmpX);
        return screenInches < SMALL_PAD_SIZE;
    }

    /**
     * isSmallPadNotPhone
     *
     * @param context context
     * @return true or false
     */
    public static boolean isSmallPadNotPhone(Context context) {
        if (context == null) {
            return false;
        }

        if (context.getResources() == null) {
            return false;
        }

        // Models matched by isMate20X are excluded before measuring.
        if (isMate20X()) {
            return false;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = dm.widthPixels / dm.xdpi;
        double tmpX = Math.pow(x, 2.0);

        double y = dm.heightPixels / dm.ydpi;
        double screenInches = SharedHelpers.sqrtPowPlus(y, 2.0, tmpX);
        // Strict range: above MIN_PAD_SIZE (6.96) and below STANDARD_PAD_SIZE (8.45), so exactly
        // 8.45 counts as a full pad and fails here.
        return screenInches < STANDARD_PAD_SIZE && screenInches > MIN_PAD_SIZE;
    }

    /**
     * sp转像素
     *
     * @param context context
     * @param spValue spValue
     * @return 像素值
     */
    public static int sp2Px(Context context, float spValue) {
        // Negative values and values beyond Integer.MAX_VALUE give 0. scaledDensity includes the
        // font scale, so 14 sp at scaledDensity 3.0 gives 42.5, which casts to 42.
        if (spValue < 0f || spValue > Integer.MAX_VALUE) {
            return 0;
        }

        if (context == null || context.getResources() == null) {
            return 0;
        }

        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static boolean isPadDevicePage(Context context) {
        // Only Activity contexts can be pad device pages; the test compares the window's width
        // with a 9:16 width derived from the display height.
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }

        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return false;
        }

        DisplayMetrics metrics = DensityUtils.getDisplayMetrics(window);

        int imageHeight = metrics.heightPixels;
        // Integer arithmetic: a height of 2560 gives 2560 * 9 / 16 = 1440, plus 1, so on a pad the
        // window must be exactly 1441 px wide to match.
        int imageHRatio = imageHeight * STANDER_WIDTH / STANDER_HEIGHT + 1;

        return DensityUtils.isPad() && (params.width == imageHRatio);
    }

    /**
     * Walks the ContextWrapper chain through base contexts until a FragmentActivity is found. An
     * Activity that is not a FragmentActivity is itself a ContextWrapper, so the walk passes
     * through to its base context; null comes back when the chain ends.
     */
    public static FragmentActivity scanForActivity(Context cont) {
        if (cont instanceof FragmentActivity) {
            return (FragmentActivity) cont;
        } else if (cont instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        }

        return null;
    }

    /**
     * Full real display metrics through the found FragmentActivity's window manager; null when no
     * FragmentActivity wraps the context, so callers must check.
     */
    public static DisplayMetrics getRealMetrics(Context context) {
        Activity activity = scanForActivity(context);

        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics;
        } else {
            return null;
        }
    }

    public static int getLeftEdgeWidth() {
        return sLeftEdgeWidth;
    }

    public static int getRightEdgeWidth() {
        return sRightEdgeWidth;
    }

    /**
     * Values are stored as given and apply to every later width calculation that reads them,
     * across all callers.
     */
    public static void setEdgeWidth(int leftWidth, int rightWidh) {
        sLeftEdgeWidth = leftWidth;
        sRightEdgeWidth = rightWidh;
    }
}
