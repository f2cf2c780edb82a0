/*
 * Works out screen sizes, grid classes, margins, paddings and view widths so layouts adapt across
 * narrow screens, wide screens and a vendor multi-window mode. Width and height queries go through
 * calculateWidth and calculateHeight, which scale the raw pixel counts by the display's
 * width-to-height ratio only when the mode behind MAGIC_CLASS_NAME_EX is enabled and the
 * configuration text carries its marker. The grid class from getGridModle selects the side-margin
 * and gutter tables, which feed getLeftAndRightMargin, getViewWidthByGrid and the view-updating
 * methods. Static fields cache the window-mode status and the pad decision on first query, and
 * this class never clears them. Vendor window APIs are reached by reflection, and a failure is
 * logged and treated as disabled or as a no-op.
 */
package com.huawei.hiscenario.multiscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.HiScenario;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.AppUtils;
import com.huawei.hiscenario.SystemPropertiesUtils;
import com.huawei.hiscenario.TemplateRenderer;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DensityUtils {
    public static final String BIG_PHONE = "big_phone";

    /**
     * LEFT, TOP, RIGHT and BOTTOM are the slot order of the four-element margin arrays built by
     * getMainLayoutMargin and read by updateMargin: 0 is start, 1 top, 2 end, 3 bottom.
     */
    public static final int BOTTOM = 3;

    public static final int BUTTON_COLUNMS_COUNT = 4;

    public static final int BUTTON_EIGHT_COLUMNS = 8;

    public static final int BUTTON_FOUR_COLUMNS = 4;

    public static final int BUTTON_SIX_COLUMNS = 6;

    public static final String COM_ANDROID_INTERNAL_DIMEN = "com.android.internal.R$dimen";

    public static final int DELTA = 1;

    public static final int DISPLAY_MODE_ALWAYS = 1;

    public static final String DISPLAY_SIDE_REGION_EXTENDED = "com.huawei.android.view.DisplaySideRegionEx";

    public static final String FACTORY_NAME = "HUAWEI";

    public static final float FAT_SCREEN_RATE = 0.65f;

    public static final float FLOAT_BASE = 1f;

    public static final String GET_DISPLAY_SIDE_REGION_METHOD = "getDisplaySideRegion";

    public static final String GET_SAFE_INSETS_METHOD = "getSafeInsets";

    public static final int GRID_ELEVEN = 11;

    public static final int GRID_TEN = 10;

    public static final int HALF_NUM = 2;

    public static final String LAYOUT_PARAMS_EX_NAME = "com.huawei.android.view.WindowManagerEx$LayoutParamsEx";

    public static final int LEFT = 0;

    public static final String MAGIC_CLASS_NAME = "com.huawei.android.magicwin.HwMagicWindowManager";

    public static final String MAGIC_CLASS_NAME_EX = "com.huawei.android.magicwin.HwMagicWindowManagerEx";

    public static final String MAGIC_METHOD_NAME = "getHwMagicWinEnabledApps";

    public static final String MAGIC_METHOD_NAME_EX = "getHwMagicWinEnabled";

    public static final int MARGINS_MAP_SIZE = 4;

    public static final int MARGINS_PAD = 40;

    public static final int MARGINS_PHONE = 56;

    public static final int MARGINS_SIZE = 4;

    public static final int MARGIN_ARRAY_LENGTH = 4;

    public static final int MARGIN_BOTTOM = 16;

    public static final int MARGIN_DEFALUT_INT = 0;

    public static final double MIN_PAD_SIZE = 6.96;

    public static final String NAVIGATION_BAR_HEIGHT = "navigation_bar_height";

    public static final String NORMAL = "normal";

    public static final int PADDING = 32;

    public static final String PAD_LAND = "pad_land";

    public static final String PAD_PORT_OR_MATEX = "pad_port";

    public static final String PAD_SMALL_PORT = "pad_small";

    public static final String PHONE_NAME_RLI = "unknownRLI";

    public static final String PHONE_NAME_TAH = "HWTAH";

    public static final int RIGHT = 2;

    public static final float ROUNDING = 0.5f;

    public static final String SET_DISPLAY_MODE_METHOD = "setDisplaySideMode";

    public static final float SMALL_PAD_SIZE = 9f;

    public static final int SPREAD_SCREEN_WIDTH = 448;

    public static final float STANDARD_PAD_SIZE = 8.45f;

    public static final int STANDER_HEIGHT = 16;

    public static final int STANDER_WIDTH = 9;

    public static final int TOP = 1;

    public static final int VIEW_MARGIN_LENGTH = 4;

    public static final Logger LOG = LoggerFactory.getLogger(DensityUtils.class);

    public static final String TAG = DensityUtils.class.getSimpleName();

    /**
     * Set to true by getHwMagicWindowEnable when its reflective call fails, and back to false on
     * success; getHwMagicWinEnabled reads it to decide whether to try the older MAGIC_CLASS_NAME
     * lookup.
     */
    public static boolean sIsException;

    /**
     * Once isPadScreen has measured the screen it sets this flag, and every later call returns
     * sIsPadMode without measuring again, even after a configuration change.
     */
    public static boolean sIsJudgePad = false;

    public static boolean sIsPadMode = false;

    /**
     * Tri-state cache for getMagicWindowEnable: -1 not yet queried, 0 disabled, 1 enabled. This
     * class never returns it to -1.
     */
    public static int sMagicStatus = -1;

    public static int sNavigationHeight;

    public static int sNavigationTop;

    /**
     * Returns sHeight unchanged unless the adapter supports the window mode and
     * isPadLandscapeMagic holds; that guard also keeps getPadLandscapeMagicFactor from throwing.
     * Example: 1600 with a 2560x1600 display in that mode gives 1600 * 1.6 = 2560.
     */
    public static float calculateHeight(Context context, float sHeight) {
        if (!HiScenario.INSTANCE.getAppAdapter().isMagicWindowSupported() || !isPadLandscapeMagic(context)) {
            return sHeight;
        }
        return getPadLandscapeMagicFactor(context) * sHeight;
    }

    /**
     * Same guard and factor as calculateHeight, applied to a width. Every screen-width helper in
     * this class passes through here, so grid decisions follow the scaled width.
     */
    public static float calculateWidth(Context context, float sWidth) {
        if (!HiScenario.INSTANCE.getAppAdapter().isMagicWindowSupported() || !isPadLandscapeMagic(context)) {
            return sWidth;
        }
        return getPadLandscapeMagicFactor(context) * sWidth;
    }

    /**
     * Bounds-checked read that yields 0 for a negative or too-large index instead of throwing. A
     * null array still throws, so callers check for null first.
     */
    public static int checkArrayIndex(int[] array, int index) {
        if (index < 0 || index >= array.length) {
            return 0;
        }
        return array[index];
    }

    /**
     * Falls back to the raw value, truncated, when no display metrics are reachable.
     */
    public static int dipToPx(Context context, float dipValue) {
        Resources resources;
        DisplayMetrics displayMetrics;
        if (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            return (int) dipValue;
        }
        // Adding 0.5 before the int cast rounds to nearest for positive input, e.g. 16dp at
        // density 2.75 is 44.0 + 0.5, giving 44.
        return (int) ((dipValue * displayMetrics.density) + 0.5f);
    }

    /**
     * Uses the possibly scaled display width and takes the left edge width off both sides,
     * clamping at 0. A zero width (null context leaves the metrics empty) short-circuits to 0.
     */
    public static int getActualScreenWidthPixel(Context context) {
        int widthPixels = (int) calculateWidth(context, getDisplayMetrics(context).widthPixels);
        if (widthPixels == 0) {
            return 0;
        }
        // HorizontalPaddingUtil holds the edge widths that updateSafeInsets passes to
        // setEdgeWidth, so this is 0 until that has run with a usable inset.
        int leftEdgeWidth = HorizontalPaddingUtil.getInstance().getLeftEdgeWidth();
        return Math.max(widthPixels - leftEdgeWidth - leftEdgeWidth, 0);
    }

    /**
     * Everything is integer dp, so the remainder is dropped: 360dp width, margin 16, gutter 12,
     * count 4 gives (360 - 32 - 36) / 4 = 73. A count of 0 throws ArithmeticException.
     */
    public static int getColumnWidth(Context context, int margin, int gutter, int count) {
        return (getScreenWidthDp(context) - (margin * 2) - ((count - 1) * gutter)) / count;
    }

    /**
     * With a null context the returned metrics stay at their defaults, so widthPixels and
     * heightPixels are 0. Unlike getScreenWidthPx, no window-mode scaling is applied.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context != null) {
            ((WindowManager) FindBugs.cast(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay().getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * Each missing link in the window, window manager and display chain returns the empty metrics
     * instead of throwing.
     */
    public static DisplayMetrics getDisplayMetrics(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (window == null) {
            return displayMetrics;
        }
        WindowManager windowManager = window.getWindowManager();
        if (windowManager == null) {
            return displayMetrics;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay == null) {
            return displayMetrics;
        }
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Reads the application context's default display, so it ignores any activity window size and
     * the window-mode scaling.
     */
    @Deprecated
    public static int getFullScreenWidth() {
        return getDisplayMetrics(AppContext.getContext()).widthPixels;
    }

    /**
     * Same classification as getGridModle except that "pad_small" is reported as BIG_PHONE; the
     * margin helpers that take this result have a BIG_PHONE branch.
     */
    public static String getGridModel(Context context) {
        if (TextUtils.equals(getGridModle(context), "pad_small")) {
            return BIG_PHONE;
        }
        return getGridModle(context);
    }

    /**
     * An empty string signals a null context, and the margin helpers return zero margins on it.
     */
    public static String getGridModle(Context context) {
        if (context == null) {
            return "";
        }
        int screenWidthDp = getScreenWidthDp(context);
        // Breakpoints in dp: 840 and up is PAD_LAND, 600 to 839 is PAD_PORT_OR_MATEX, and below
        // 600 only a width of at least 360 on a device isPad accepts yields "pad_small";
        // everything else is NORMAL. Example: 411dp on a phone gives NORMAL.
        return screenWidthDp >= 840 ? PAD_LAND : screenWidthDp >= 600 ? PAD_PORT_OR_MATEX : (screenWidthDp < 360 || !isPad(context)) ? NORMAL : "pad_small";
    }

    /**
     * Gutter in dp per position: 0 gives 24, 1 gives 12, 2 gives 8, and any other value gives 0,
     * which makes getLeftAndRightMargin return zero margins.
     */
    public static int getGutterByModle(int position) {
        if (position == 0) {
            return 24;
        }
        if (position == 1) {
            return 12;
        }
        if (position != 2) {
            return 0;
        }
        return 8;
    }

    /**
     * Tries the newer single-app query first; only when that failed reflectively does it ask
     * MAGIC_CLASS_NAME for the map of enabled packages. A map without this package, or a
     * non-Boolean entry, counts as disabled.
     */
    public static boolean getHwMagicWinEnabled() {
        boolean hwMagicWindowEnable = getHwMagicWindowEnable();
        LOG.debug("getHwMagicWinEnabled sIsException = ", Boolean.valueOf(sIsException), " isEnable = ", Boolean.valueOf(hwMagicWindowEnable));
        if (!sIsException) {
            return hwMagicWindowEnable;
        }
        // Every reflective failure in the fallback lookup is logged and read as disabled, so
        // callers never see an exception from here.
        try {
            Class<?> cls = Class.forName(MAGIC_CLASS_NAME);
            Object enabledApps = cls.getMethod("getHwMagicWinEnabledApps", new Class[0]).invoke(null, new Object[0]);
            if (!(enabledApps instanceof Map)) {
                return false;
            }
            Map map = (Map) enabledApps;
            if (map.containsKey(AppUtils.getPackageName())) {
                LOG.debug("getHwMagicWinEnabled is true");
                Object enabledValue = map.get(AppUtils.getPackageName());
                if (enabledValue instanceof Boolean) {
                    boolean booleanValue = ((Boolean) enabledValue).booleanValue();
                    LOG.debug("getHwMagicWinEnabled isEnableTemp = ", Boolean.valueOf(booleanValue));
                    return booleanValue;
                }
            }
            return false;
        } catch (ClassNotFoundException e) {
            LOG.error("getHwMagicWinEnabled invalid class");
            return false;
        } catch (IllegalAccessException e) {
            LOG.error("getHwMagicWinEnabled IllegalAccessException");
            return false;
        } catch (NoSuchMethodException e) {
            LOG.error("getHwMagicWinEnabled invalid method");
            return false;
        } catch (SecurityException e) {
            LOG.error("getHwMagicWinEnabled SecurityException");
            return false;
        } catch (IllegalArgumentException e) {
            LOG.error("getHwMagicWinEnabled invalid argument");
            return false;
        } catch (InvocationTargetException e) {
            LOG.error("getHwMagicWinEnabled InvocationTargetException");
            return false;
        }
    }

    /**
     * Calls the static MAGIC_METHOD_NAME_EX on MAGIC_CLASS_NAME_EX with this package name. A
     * non-Boolean or null result also ends at the bottom and is flagged as an exception, just like
     * a thrown error.
     */
    public static boolean getHwMagicWindowEnable() {
        try {
            Class<?> cls = Class.forName(MAGIC_CLASS_NAME_EX);
            Object result = cls.getMethod(MAGIC_METHOD_NAME_EX, String.class).invoke(null, AppUtils.getPackageName());
            if (result instanceof Boolean) {
                boolean booleanValue = ((Boolean) result).booleanValue();
                // Only a clean Boolean answer clears the flag, so the fallback in
                // getHwMagicWinEnabled is skipped.
                sIsException = false;
                LOG.debug(" getHwMagicWindowEnable isEnable = ", Boolean.valueOf(booleanValue));
                return booleanValue;
            }
        } catch (ClassNotFoundException e) {
            LOG.error("getHwMagicWindowEnable invalid class");
        } catch (IllegalAccessException e) {
            LOG.error("getHwMagicWindowEnable IllegalAccessException");
        } catch (NoSuchMethodException e) {
            LOG.error("getHwMagicWindowEnable invalid method");
        } catch (SecurityException e) {
            LOG.error("getHwMagicWindowEnable SecurityException");
        } catch (IllegalArgumentException e) {
            LOG.error("getHwMagicWindowEnable invalid argument");
        } catch (InvocationTargetException e) {
            LOG.error("getHwMagicWindowEnable InvocationTargetException");
        }
        // Reached after any caught failure or a non-Boolean result; getHwMagicWinEnabled then
        // switches to the map-based lookup.
        sIsException = true;
        return false;
    }

    /**
     * Returns the left and right margins in dp that leave columns startIndex to endIndex of the
     * grid uncovered, or {0, 0} when the indices are invalid, the context is null, the gutter is 0
     * or the grid class is unknown.
     */
    public static float[] getLeftAndRightMargin(Context context, int startIndex, int endIndex, int position) {
        float[] margins = {0.0f, 0.0f};
        if (startIndex >= 0 && endIndex >= 0 && startIndex <= endIndex && context != null) {
            String gridModle = getGridModle(context);
            if (!TextUtils.isEmpty(gridModle)) {
                int gutterByModle = getGutterByModle(position);
                // A zero gutter comes from a position outside 0 to 2.
                if (gutterByModle == 0) {
                    return margins;
                }
                int columns = MARGIN_DEFALUT_INT;
                int sideMargin = MARGIN_DEFALUT_INT;
                if (TextUtils.equals(PAD_LAND, gridModle)) {
                    columns = 12;
                    sideMargin = getPadLindMargin(position);
                } else if (TextUtils.equals(PAD_PORT_OR_MATEX, gridModle)) {
                    columns = 8;
                    sideMargin = getPadPorOrMatextMargin(position);
                } else if (TextUtils.equals(NORMAL, gridModle)) {
                    columns = 4;
                    sideMargin = 16;
                }
                // For "pad_small" columns stays 0, and no index can be below 0 here, so that grid
                // class ends with zero margins instead of dividing by zero.
                if (startIndex < columns && endIndex < columns) {
                    // Width of one column including its gutter
                    float columnWidth = (float) ((getScreenWidthDp(context) - (sideMargin * 2)) - ((columns - 1) * gutterByModle)) / columns + gutterByModle;
                    // Example on a 360dp NORMAL screen, position 1: gutter 12, side 16, column
                    // pitch (360 - 32 - 36) / 4 + 12 = 85. For columns 0 to 1 this gives left 0 *
                    // 85 + 16 = 16 and right 85 * (4 - 1 - 1) + 16 = 186.
                    return new float[]{(startIndex * columnWidth) + sideMargin, (columnWidth * (columns - endIndex - 1)) + sideMargin};
                }
                return margins;
            }
        }
        return margins;
    }

    /**
     * The first call runs the reflective query and stores 1 or 0, so later calls and changes in
     * the system setting do not trigger another lookup.
     */
    public static boolean getMagicWindowEnable() {
        LOG.debug("getMagicWindowEnable sMagicStatus = ", Integer.valueOf(sMagicStatus));
        boolean isEnable;
        // -1 means the status has not been queried yet
        if (sMagicStatus == -1) {
            isEnable = getHwMagicWinEnabled();
            sMagicStatus = isEnable ? 1 : 0;
        } else {
            isEnable = sMagicStatus == 1;
        }
        LOG.debug("getMagicWindowEnable isEnable = ", Boolean.valueOf(isEnable));
        return isEnable;
    }

    /**
     * Builds a four-slot pixel margin array; only slots 0 and 2 get values, and an unknown grid
     * class or a null context leaves all four at 0.
     */
    public static int[] getMainLayoutMargin(Context context, int leftValue, int rightValue, int position) {
        int[] margins = new int[4];
        if (context == null) {
            return margins;
        }
        String gridModel = getGridModel(context);
        if (TextUtils.isEmpty(gridModel)) {
            return margins;
        }
        int sideMargin;
        if (TextUtils.equals(PAD_LAND, gridModel)) {
            sideMargin = getPadLindMargin(position);
        } else if (TextUtils.equals(PAD_PORT_OR_MATEX, gridModel)) {
            sideMargin = getPadPorOrMatextMargin(position);
        } else if (TextUtils.equals(BIG_PHONE, gridModel)) {
            sideMargin = getPadNormalMargin(position);
        } else if (TextUtils.equals(NORMAL, gridModel)) {
            sideMargin = 16;
        } else {
            return margins;
        }
        // leftValue and rightValue are dp taken off the grid margin before conversion, e.g.
        // PAD_LAND, position 0 and leftValue 12 give dpToPx(48 - 12) = dpToPx(36).
        margins[0] = ScenarioUtils.dpToPx(sideMargin - leftValue);
        margins[2] = ScenarioUtils.dpToPx(sideMargin - rightValue);
        margins[1] = 0;
        margins[3] = 0;
        return margins;
    }

    /**
     * At 600dp and wider this uses the pad margin tables for position 1. Narrower screens use the
     * right edge width converted from px to dp plus 16dp. The result is in dp.
     */
    public static int getMarginOfGridRaster() {
        int screenWidthDp = getScreenWidthDp(AppContext.getContext());
        return screenWidthDp >= 840 ? getPadLindMargin(1) : screenWidthDp >= 600 ? getPadPorOrMatextMargin(1) : (int) (ScenarioUtils.pxToDp(HorizontalPaddingUtil.getInstance().getRightEdgeWidth()) + 16.0f);
    }

    /**
     * A null context gives a neutral factor of 1. Calling it when isPadLandscapeMagic is false
     * throws, so callers check that first, as calculateWidth and calculateHeight do.
     */
    public static float getPadLandscapeMagicFactor(Context context) {
        Resources resources;
        if (context == null || (resources = context.getResources()) == null) {
            return 1.0f;
        }
        if (!isPadLandscapeMagic(context)) {
            throw new IllegalStateException("isPadLandscapeMagic()==false");
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics.widthPixels == 0 || displayMetrics.heightPixels == 0) {
            return 1.0f;
        }
        // Width over height from the current metrics, e.g. 2560 / 1600 = 1.6; zero dimensions
        // return 1 above instead of dividing by zero.
        return (float) displayMetrics.widthPixels / displayMetrics.heightPixels;
    }

    /**
     * Side margin in dp for the PAD_LAND grid: 48 for positions 0 and 1, 8 for position 2, 0 for
     * any other value.
     */
    public static int getPadLindMargin(int position) {
        if (position == 0) {
            return 48;
        }
        if (position == 1) {
            return 48;
        }
        return position != 2 ? 0 : 8;
    }

    /**
     * Side margin in dp for the BIG_PHONE grid: 24 for positions 0 and 1, 8 for position 2,
     * otherwise 0.
     */
    public static int getPadNormalMargin(int position) {
        if (position == 0) {
            return 24;
        }
        if (position == 1) {
            return 24;
        }
        return position != 2 ? 0 : 8;
    }

    /**
     * Side margin in dp for the PAD_PORT_OR_MATEX grid: 32 for positions 0 and 1, 8 for position
     * 2, otherwise 0.
     */
    public static int getPadPorOrMatextMargin(int position) {
        if (position == 0) {
            return 32;
        }
        if (position == 1) {
            return 32;
        }
        return position != 2 ? 0 : 8;
    }

    /**
     * Real metrics include system decoration areas. Null is returned when no FragmentActivity sits
     * in the context chain, so callers check for it.
     */
    public static DisplayMetrics getRealMetrics(Context context) {
        FragmentActivity scanForActivity = scanForActivity(context);
        if (scanForActivity == null) {
            return null;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        scanForActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Same breakpoints as getGridModle, in dp before conversion: 48 at 840 and up, 32 at 600 to
     * 839, 24 for a pad of at least 360, otherwise 16.
     */
    public static int getRootViewLeftRightPadding(Context context) {
        int screenWidthDp = getScreenWidthDp(context);
        return ScenarioUtils.dpToPx(screenWidthDp >= 840 ? 48 : screenWidthDp >= 600 ? 32 : (screenWidthDp >= 360 && isPad(context)) ? 24 : 16);
    }

    /**
     * Rounded to nearest after the optional window-mode scaling; 0 for a null context or
     * resources.
     */
    public static int getScreenHeightPx(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int) (calculateHeight(context, resources.getDisplayMetrics().heightPixels) + 0.5f);
    }

    /**
     * Scaled pixel width divided by density and rounded, e.g. 1080px at density 2.625 is 411.43 +
     * 0.5, giving 411. Every breakpoint test in this class starts from this value.
     */
    public static int getScreenWidthDp(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return (int) ((calculateWidth(context, displayMetrics.widthPixels) / displayMetrics.density) + 0.5f);
    }

    /**
     * Pixel counterpart of getScreenWidthDp, with the same scaling and rounding.
     */
    public static int getScreenWidthPx(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        return (int) (calculateWidth(context, resources.getDisplayMetrics().widthPixels) + 0.5f);
    }

    /**
     * Width in dp of span columns counted from column 0. For example, on a 360dp NORMAL screen at
     * position 1 with span 2 it gives 360 - 16 - 186 = 158, which equals two 73dp columns plus one
     * 12dp gutter.
     */
    public static float getViewWidthByGrid(Context context, int span, int position) {
        if (context == null) {
            return 0.0f;
        }
        if (span <= 0) {
            return 0.0f;
        }
        float[] leftAndRightMargin = getLeftAndRightMargin(context, 0, span - 1, position);
        // Any zero margin, such as from the "pad_small" class, an out-of-range position or a span
        // larger than the column count, makes the width 0 instead of the full screen.
        if (leftAndRightMargin[0] == 0.0f || leftAndRightMargin[1] == 0.0f) {
            return 0.0f;
        }
        return getScreenWidthDp(context) - leftAndRightMargin[0] - leftAndRightMargin[1];
    }

    /**
     * Wraps the window's current attributes in the LAYOUT_PARAMS_EX_NAME class and sets the side
     * display mode to 1, the value of DISPLAY_MODE_ALWAYS. Each listed reflective failure is
     * logged and nothing changes.
     */
    public static void initDisplayMode(Window window) {
        WindowManager.LayoutParams attributes;
        try {
            if (window == null) {
                LOG.warn("getWindow is null.");
                return;
            }
            attributes = window.getAttributes();
            Class<?> cls = Class.forName(LAYOUT_PARAMS_EX_NAME);
            // The wrapper is built around the same attributes object returned by getAttributes.
            Object layoutParamsEx = cls.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes);
            cls.getMethod(SET_DISPLAY_MODE_METHOD, Integer.TYPE).invoke(layoutParamsEx, 1);
        } catch (ClassNotFoundException e) {
            LOG.error("initDisplayMode invalid class");
        } catch (IllegalAccessException e) {
            LOG.error("initDisplayMode IllegalAccessException");
        } catch (NoSuchMethodException e) {
            LOG.error("initDisplayMode invalid method");
        } catch (SecurityException e) {
            LOG.error("initDisplayMode SecurityException");
        } catch (IllegalArgumentException e) {
            LOG.error("initDisplayMode invalid argument");
        } catch (InstantiationException e) {
            LOG.error("initDisplayMode InstantiationException");
        } catch (InvocationTargetException e) {
            LOG.error("initDisplayMode InvocationTargetException");
        }
    }

    /**
     * True only once a positive left edge width has been recorded, which requires updateSafeInsets
     * to have run.
     */
    public static boolean isCurveScreen() {
        return HorizontalPaddingUtil.getInstance().getLeftEdgeWidth() > 0;
    }

    /**
     * Needs both the manufacturer match against FACTORY_NAME and one of the two device names; the
     * comparisons ignore case.
     */
    public static boolean isFoldScreenPhone() {
        return FACTORY_NAME.equalsIgnoreCase(Build.MANUFACTURER) && (PHONE_NAME_RLI.equalsIgnoreCase(Build.DEVICE) || PHONE_NAME_TAH.equalsIgnoreCase(Build.DEVICE));
    }

    /**
     * True when SystemPropertiesUtils.get yields anything other than "unknown", the same text
     * passed as its default.
     */
    public static boolean isMateX() {
        return !TextUtils.equals(SystemPropertiesUtils.get("ro.config.hw_fold_disp", "unknown"), "unknown");
    }

    /**
     * Matches Build.MODEL by substring, so longer model strings that contain the identifier also
     * count.
     */
    public static boolean isNoteTenPhone() {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            return false;
        }
        if (model.contains("RVL-AL09")) {
            return true;
        }
        return false;
    }

    /**
     * The two excluded device checks win over the screen measurement, so those devices are never
     * treated as pads even on a large screen.
     */
    public static boolean isPad(Context context) {
        if (isMateX() || isNoteTenPhone()) {
            return false;
        }
        return isPadScreen(context);
    }

    /**
     * Only an Activity has a window to inspect; any other context answers false.
     */
    public static boolean isPadDevicePage(Context context) {
        WindowManager.LayoutParams attributes;
        if (!(context instanceof Activity)) {
            return false;
        }
        Window window = ((Activity) context).getWindow();
        // The page counts as a pad device page only when the window width is exactly height * 9 /
        // 16 + 1 in integer math, e.g. height 2560 gives 1440 + 1 = 1441.
        return window != null && (attributes = window.getAttributes()) != null && isPad(context) && attributes.width == (((getDisplayMetrics(window).heightPixels * 9) / 16) + 1);
    }

    /**
     * Configuration orientation 2 is ORIENTATION_LANDSCAPE; the pad check is also required.
     */
    public static boolean isPadLandscape(Context context) {
        Resources resources;
        Configuration configuration;
        if (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null) {
            return false;
        }
        int orientation = configuration.orientation;
        return isPad(context) && orientation == 2;
    }

    /**
     * The cached enable status is checked before the context, so a disabled system feature answers
     * false without touching the configuration.
     */
    public static boolean isPadLandscapeMagic(Context context) {
        if (!getMagicWindowEnable()) {
            return false;
        }
        if (context == null || context.getResources() == null || context.getResources().getConfiguration() == null) {
            LOG.warn("isPadLandscapeMagic has null");
            return false;
        }
        String configuration = context.getResources().getConfiguration().toString();
        if (configuration == null) {
            return false;
        }
        // The mode is detected by looking for any of three marker words in the configuration's
        // text form, not through a typed field.
        return configuration.contains("hw-magic-windows") || configuration.contains("hwMultwindow-magic") || configuration.contains("hwMultiwindow-magic");
    }

    public static boolean isPadPortrait(Context context) {
        Resources resources;
        Configuration configuration;
        if (context == null || (resources = context.getResources()) == null || (configuration = resources.getConfiguration()) == null) {
            return false;
        }
        int orientation = configuration.orientation;
        return isPad(context) && orientation == 1;
    }

    /**
     * Decides pad status from two tests that must both pass: the configuration size class is at
     * least large, and the physical diagonal is at least 8.45 inches. The first full evaluation is
     * cached for the life of the process.
     */
    public static boolean isPadScreen(Context context) {
        WindowManager windowManager;
        // A null context or missing service returns false below without setting the cache, so a
        // later call with a usable context still measures.
        if (sIsJudgePad) {
            return sIsPadMode;
        }
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null || context.getResources().getConfiguration() == null || (windowManager = (WindowManager) FindBugs.cast(context.getSystemService(Context.WINDOW_SERVICE))) == null || windowManager.getDefaultDisplay() == null) {
            return false;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        // The real size goes through the same window-mode scaling as other widths before being
        // turned into inches.
        point.x = (int) calculateWidth(context, point.x);
        point.y = (int) calculateWidth(context, point.y);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        LOG.debug("Pixels:", Integer.valueOf(displayMetrics.widthPixels), "x", Integer.valueOf(displayMetrics.heightPixels), " dpi:", Float.valueOf(displayMetrics.xdpi), "x", Float.valueOf(displayMetrics.ydpi), " point:", Integer.valueOf(point.x), "x", Integer.valueOf(point.y));
        // Screen diagonal in inches, measured with the smaller of the two dpi values
        float minDpi = Math.min(displayMetrics.xdpi, displayMetrics.ydpi);
        double widthInches = point.x / minDpi;
        double screenInches = SharedHelpers.sqrtPowPlus(point.y / minDpi, 2.0d, Math.pow(widthInches, 2.0d));
        // This literal is STANDARD_PAD_SIZE (8.45f) widened to double. Example: 2560x1600 at 280
        // dpi is 9.14 by 5.71 inches, a diagonal near 10.8, which passes.
        boolean isPadInchesMode = screenInches >= 8.449999809265137d;
        LOG.debug("screenInches:", Double.valueOf(screenInches), "isPadInchesMode:", Boolean.valueOf(isPadInchesMode));
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // screenLayout & 15 is the size-class mask; 3 is large and 4 is xlarge, so normal and
        // small screens fail here.
        boolean isPadGoogleMode = (screenLayout & 15) >= 3;
        LOG.debug("screenLayout:", Integer.valueOf(screenLayout), "isPadGoogleMode:", Boolean.valueOf(isPadGoogleMode));
        // The cache is marked before either outcome is stored, so both a true and a false answer
        // are remembered.
        sIsJudgePad = true;
        if (!isPadGoogleMode) {
            sIsPadMode = false;
            return false;
        }
        sIsPadMode = isPadInchesMode;
        return isPadInchesMode;
    }

    /**
     * Requires the large or xlarge size class, then excludes windows that isPadDevicePage
     * recognises; null context, resources or configuration answer false.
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
        boolean isLarge = (configuration.screenLayout & 15) == 3;
        boolean isXLarge = (configuration.screenLayout & 15) == 4;
        if (!isLarge && !isXLarge) {
            return false;
        }
        if (isPadDevicePage(context)) {
            LOG.debug(TAG, "is pad device page");
            return false;
        }
        return true;
    }

    /**
     * Reads the integer resource id held in the navigation_bar_height field of the internal dimen
     * class, then resolves it against the application context. A missing id, context or resources
     * gives 0.
     */
    public static int loadNavigationBarHeight() {
        try {
            Class<?> cls = TemplateRenderer.getClass(COM_ANDROID_INTERNAL_DIMEN);
            Object dimenId = TemplateRenderer.getFieldValue(cls, NAVIGATION_BAR_HEIGHT, TemplateRenderer.newInstance(cls));
            Context context = AppContext.getContext();
            if (dimenId == null || context == null) {
                return 0;
            }
            Resources resources = context.getResources();
            if (resources == null) {
                return 0;
            }
            // The field value is turned into an id through its string form, so a non-numeric value
            // ends in the NumberFormatException branch and returns 0.
            return resources.getDimensionPixelSize(Integer.parseInt(dimenId.toString()));
        } catch (NumberFormatException e) {
            LOG.error("get navibar height NumberFormatException");
            return 0;
        } catch (IllegalAccessException e) {
            LOG.error("get navibar height IllegalAccessException");
            return 0;
        } catch (InstantiationException e) {
            LOG.error("get navibar height InstantiationException");
            return 0;
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches a FragmentActivity;
     * an application or other non-wrapper context ends with null.
     */
    public static FragmentActivity scanForActivity(Context context) {
        // This test has to come before the ContextWrapper test, because an activity is itself a
        // ContextWrapper and would otherwise be unwrapped past.
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Width comes from the application context rather than the view's own context, and a 0 from
     * getViewWidthByGrid sets the view width to 0.
     */
    public static void setWidthByGridAttrs(View view, int gridPosition, int span) {
        if (view == null) {
            return;
        }
        setWidthOfView(view, getViewWidthByGrid(AppContext.getContext(), span, gridPosition), true);
    }

    /**
     * inDp converts through ScenarioUtils.dpToPx; otherwise the value is already pixels and is
     * only rounded. The view must already have layout params.
     */
    public static void setWidthOfView(View view, float width, boolean inDp) {
        int widthPx;
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (inDp) {
            widthPx = ScenarioUtils.dpToPx(width);
        } else {
            widthPx = Math.round(width);
        }
        layoutParams.width = widthPx;
        view.setLayoutParams(layoutParams);
    }

    /**
     * scaledDensity includes the user's font scale, so 14sp at density 3 and font scale 1.15 is 14
     * * 3.45 + 0.5, giving 48.
     */
    public static int spToPx(Context context, float spValue) {
        Resources resources;
        DisplayMetrics displayMetrics;
        if (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            return (int) spValue;
        }
        return (int) ((spValue * displayMetrics.scaledDensity) + 0.5f);
    }

    /**
     * Sets only the horizontal margins from slots 0 and 2 and leaves top and bottom as they were;
     * arrays shorter than four slots are rejected and logged.
     */
    public static void updateHomeMargin(View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) {
            LOG.error("view||margins is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            LOG.error("layoutParams is null");
            return;
        }
        // When the params already use relative margins, start and end are written so RTL layouts
        // mirror; otherwise absolute left and right are used.
        if (marginLayoutParams.isMarginRelative()) {
            marginLayoutParams.setMarginStart(checkArrayIndex(margins, 0));
            marginLayoutParams.setMarginEnd(checkArrayIndex(margins, 2));
        } else {
            marginLayoutParams.leftMargin = checkArrayIndex(margins, 0);
            marginLayoutParams.rightMargin = checkArrayIndex(margins, 2);
        }
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    /**
     * Same as updateHomeMargin but also applies slots 1 and 3 as top and bottom margins.
     */
    public static void updateMargin(View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) {
            LOG.error("view||margins is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            LOG.error("layoutParams is null");
            return;
        }
        if (marginLayoutParams.isMarginRelative()) {
            marginLayoutParams.setMarginStart(checkArrayIndex(margins, 0));
            marginLayoutParams.setMarginEnd(checkArrayIndex(margins, 2));
        } else {
            marginLayoutParams.leftMargin = checkArrayIndex(margins, 0);
            marginLayoutParams.rightMargin = checkArrayIndex(margins, 2);
        }
        marginLayoutParams.topMargin = checkArrayIndex(margins, 1);
        marginLayoutParams.bottomMargin = checkArrayIndex(margins, 3);
        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    /**
     * spans[0] is the column span used in PAD_LAND and spans[1] the one used in PAD_PORT_OR_MATEX;
     * other grid classes ignore the spans and use the given pixel width with side margins instead.
     */
    public static void updateMarginViewWidth(View view, int[] spans, int position, int width, int marginDp) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (view == null || spans == null || spans.length < 2) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // Start and end margins are cleared first, so the pad branches end up with no side margin
        // and the width alone sets the layout.
        marginLayoutParams.setMarginStart(0);
        marginLayoutParams.setMarginEnd(0);
        int gutterPx = ScenarioUtils.dpToPx(8.0f);
        int marginPx = ScenarioUtils.dpToPx(marginDp);
        String gridModel = getGridModel(view.getContext());
        if (TextUtils.equals(PAD_LAND, gridModel)) {
            layoutParams.width = ScenarioUtils.dpToPx(getViewWidthByGrid(view.getContext(), spans[0], position));
        } else if (TextUtils.equals(PAD_PORT_OR_MATEX, gridModel)) {
            layoutParams.width = ScenarioUtils.dpToPx(getViewWidthByGrid(view.getContext(), spans[1], position));
        } else if (TextUtils.equals(BIG_PHONE, gridModel)) {
            // BIG_PHONE adds an 8dp gutter to marginDp on each side, e.g. marginDp 16 gives 24dp
            // worth of pixels on both sides.
            marginLayoutParams.setMarginStart(gutterPx + marginPx);
            marginLayoutParams.setMarginEnd(marginPx + gutterPx);
            layoutParams.width = width;
        } else {
            marginLayoutParams.setMarginStart(marginPx);
            marginLayoutParams.setMarginEnd(marginPx);
            layoutParams.width = width;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Builds the LAYOUT_PARAMS_EX_NAME wrapper around the window attributes, asks it for the side
     * region of the given insets, reads that region's safe-inset rectangle and passes its left and
     * right to HorizontalPaddingUtil.setEdgeWidth.
     */
    public static void updateSafeInsets(WindowInsets windowInsets, Window window) {
        try {
            if (window == null) {
                LOG.warn("window is null.");
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            Class<?> cls = Class.forName(LAYOUT_PARAMS_EX_NAME);
            Object sideRegion = cls.getMethod(GET_DISPLAY_SIDE_REGION_METHOD, WindowInsets.class).invoke(cls.getConstructor(WindowManager.LayoutParams.class).newInstance(attributes), windowInsets);
            if (sideRegion == null) {
                return;
            }
            // A null side region returns early, and a safe-inset result that is not a Rect is
            // ignored, so the stored edge widths stay as they were.
            Object safeInsets = Class.forName(DISPLAY_SIDE_REGION_EXTENDED).getMethod(GET_SAFE_INSETS_METHOD, new Class[0]).invoke(sideRegion, new Object[0]);
            if (safeInsets instanceof Rect) {
                Rect rect = (Rect) safeInsets;
                HorizontalPaddingUtil.getInstance().setEdgeWidth(rect.left, rect.right);
            }
        } catch (ClassNotFoundException e) {
            LOG.error("updateSafeInsets invalid class");
        } catch (NoSuchMethodException e) {
            LOG.error("updateSafeInsets invalid method");
        } catch (SecurityException e) {
            LOG.error("updateSafeInsets Security error");
        } catch (IllegalArgumentException e) {
            LOG.error("updateSafeInsets invalid argument");
        } catch (InstantiationException e) {
            LOG.error("updateSafeInsets InstantiationException");
        } catch (IllegalAccessException e) {
            LOG.error("updateSafeInsets Illegal Access");
        } catch (InvocationTargetException e) {
            LOG.error("updateSafeInsets InvocationTargetException");
        }
    }

    /**
     * Defaults give 32dp per side at 840dp and wider, 16dp from 600 to 839dp and 0 below 600dp.
     */
    public static void updateViewPadding(View view) {
        updateViewPadding(view, 32, 32, 0, 0);
    }

    /**
     * Only start and end padding are set; top and bottom are always reset to 0. The width comes
     * from the view's context, while the density used for conversion comes from the application
     * context.
     */
    public static void updateViewPadding(View view, int wideStart, int wideEnd, int narrowStart, int narrowEnd) {
        if (view == null) {
            return;
        }
        Context appContext = AppContext.getContext();
        int screenWidthDp = getScreenWidthDp(view.getContext());
        // From 600 to 839dp the wide values are reduced by 16dp, e.g. wideStart 32 becomes 16dp.
        int startPadding = screenWidthDp >= 840 ? dipToPx(appContext, wideStart) : screenWidthDp < 600 ? dipToPx(appContext, narrowStart) : dipToPx(appContext, wideStart - 16);
        int endPadding;
        if (screenWidthDp >= 840) {
            endPadding = dipToPx(appContext, wideEnd);
        } else if (screenWidthDp < 600) {
            endPadding = dipToPx(appContext, narrowEnd);
        } else {
            endPadding = dipToPx(appContext, wideEnd - 16);
        }
        view.setPadding(startPadding, 0, endPadding, 0);
    }

    /**
     * Skips the update entirely when no FragmentActivity is reachable from the context, because
     * the narrow-screen branch needs the real display metrics.
     */
    @Deprecated
    public static void updateViewWidth(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics realMetrics = getRealMetrics(context);
        if (realMetrics == null) {
            return;
        }
        int screenWidthDp = getScreenWidthDp(context);
        if (screenWidthDp >= 840) {
            layoutParams.width = dipToPx(context, getViewWidthByGrid(context, 4, 1));
        } else if (screenWidthDp < 600) {
            // Below 600dp the width is half the real pixel width, including system decoration
            // areas, not a grid span.
            layoutParams.width = realMetrics.widthPixels / 2;
        } else {
            layoutParams.width = dipToPx(context, getViewWidthByGrid(context, 3, 1));
        }
        view.setLayoutParams(layoutParams);
    }
}
