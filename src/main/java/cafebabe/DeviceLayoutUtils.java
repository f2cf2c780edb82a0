package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * Layout helpers of the device, home and account screens. The grid, margin and window helpers
 * are those of WindowUtils; the members here name the same calculations the way the screens call
 * them. Screen classes follow the width in dp: below 600 is compact, 600 to 839 is medium, 840
 * and above is large.
 */
public class DeviceLayoutUtils extends WindowUtils {
    /**
     * Height and top of the home page's bottom navigation bar in px, set by the home page once it
     * is laid out.
     */
    public static int navigationBarHeight;

    public static int navigationBarTop;

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int dipToPxWithContext(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static int convertDipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int pxToDip(Context context, int px) {
        return pxToDp(context, px);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The real metrics of the display, or null when they can't be read.
     */
    public static DisplayMetrics getScreenInfo(Context context) {
        return getRealDisplayMetrics(context);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeightPx();
    }

    public static int getDisplayScaleValue(Context context) {
        return getDisplayMetrics(context).densityDpi;
    }

    public static String getDeviceMode(Context context) {
        return getScreenType(context);
    }

    public static String getLayoutType(Context context) {
        return getScreenType(context);
    }

    public static String getDeviceType(Context context) {
        return getDeviceCategory(context);
    }

    public static boolean isPad() {
        return isPadDevice();
    }

    public static boolean isTabletDevice() {
        return isPadDevice();
    }

    public static boolean isPadLayout() {
        return isPadDevice();
    }

    public static boolean isPadLayout(Context context) {
        return isPadDevice() && getScreenWidthDp(context) >= 600;
    }

    public static boolean isPadPortrait(Context context) {
        return isPadDevice() && !isLandscape(context);
    }

    /**
     * A pad whose window is narrower than 600 dp.
     */
    public static boolean isMiniPad(Context context) {
        return "pad_small".equals(getScreenType(context));
    }

    public static boolean isMagicPad() {
        return isPadDevice() && isMagicWindowEnabled();
    }

    public static boolean isSpecialPad() {
        return isHuaweiSpecialModel();
    }

    public static boolean isSpecialPadLayout(Context context) {
        return isHuaweiSpecialModel() && getScreenWidthDp(context) >= 600;
    }

    /**
     * A fold device counts as expanded while its window is at least 600 dp wide.
     */
    public static boolean isFoldExpanded(Context context) {
        return isFoldScreenDevice() && getScreenWidthDp(context) >= 600;
    }

    public static boolean isFoldScreenExpanded(Context context) {
        return isFoldExpanded(context);
    }

    public static boolean isScreenExpanded(Context context) {
        return isFoldExpanded(context);
    }

    public static boolean isTahitiExpanded(Context context) {
        return isFoldExpanded(context);
    }

    public static boolean isScreenFolded(Context context) {
        return isFoldScreenDevice() && !isFoldExpanded(context);
    }

    /**
     * Devices whose screens are used both ways round: pads and fold devices.
     */
    public static boolean isLandAndPortMode() {
        return isPadDevice() || isFoldScreenDevice();
    }

    public static boolean isCompactDevice() {
        return !isPadDevice() && !isFoldScreenDevice();
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLargeScreen(Context context) {
        return getScreenWidthDp(context) >= 840;
    }

    public static boolean isMediumScreen(Context context) {
        int widthDp = getScreenWidthDp(context);
        return widthDp >= 600 && widthDp < 840;
    }

    public static boolean isSmallScreen(Context context) {
        return getScreenWidthDp(context) < 600;
    }

    public static boolean isCompactScreen(Context context) {
        return isSmallScreen(context);
    }

    public static boolean isCompactWindow(Context context) {
        return isSmallScreen(context);
    }

    public static boolean isWideScreen(Context context) {
        return !isSmallScreen(context);
    }

    public static boolean isWideLayout(Context context) {
        return !isSmallScreen(context);
    }

    public static boolean isSupportHalfScreen(Context context) {
        return !isSmallScreen(context);
    }

    /**
     * The mask is shown where the list sits beside other content, that is on wide windows.
     */
    public static boolean shouldShowMask(Context context) {
        return !isSmallScreen(context);
    }

    public static boolean isRtl() {
        return isRtlLayout();
    }

    public static boolean isLargeFontMode() {
        return AppContext2.getAppContext().getResources().getConfiguration().fontScale > 1.0f;
    }

    public static boolean isInMultiWindow(Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }

    public static boolean isActivityAvailable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Columns of the grid: 12 on large screens, 8 on medium ones, 4 otherwise.
     */
    public static int getColumnCount() {
        return getDefaultGutter();
    }

    public static int getGridColumnCount() {
        return getDefaultGutter();
    }

    /**
     * The space between grid columns in dp for the given layout type.
     */
    public static int getGutter(int layoutType) {
        return getPaddingByType(layoutType);
    }

    /**
     * The width in dp of one column, given the side margin in dp, the gutter and the columns.
     */
    public static int getColumnWidth(Context context, int margin, int gutter, int columns) {
        return computeColumnWidth(context, margin, gutter, columns);
    }

    /**
     * The width in dp of the given number of columns with their inner gutters.
     */
    public static int getColumnWidth(Context context, int columns, int layoutType) {
        return (int) getItemWidth(context, columns, layoutType);
    }

    public static int getColumnsWidth(Context context, int columns, int layoutType) {
        return (int) getItemWidth(context, columns, layoutType);
    }

    /**
     * As {@link #getColumnsWidth(Context, int, int)} plus the extra dp asked for.
     */
    public static int getColumnsWidth(Context context, int columns, int layoutType, int extra) {
        return getColumnsWidth(context, columns, layoutType) + extra;
    }

    /**
     * The side margin in dp that centres a block of the given number of columns.
     */
    public static float getHorizontalMargin(Context context, int columns, int layoutType) {
        return (getScreenWidthDp(context) - getItemWidth(context, columns, layoutType)) / 2;
    }

    /**
     * The side margins {left, 0, right, 0} in dp for the layout type, less the adjust values.
     */
    public static int[] getLayoutMargins(Context context, int adjustLeft, int adjustRight, int layoutType) {
        int[] margins = computeMargins(context, adjustLeft, adjustRight, layoutType);
        for (int i = 0; i < margins.length; i++) {
            margins[i] = pxToDp(context, margins[i]);
        }
        return margins;
    }

    public static int[] getMargins(Context context, int adjustLeft, int adjustRight, int layoutType) {
        return getLayoutMargins(context, adjustLeft, adjustRight, layoutType);
    }

    /**
     * The start and end offsets in dp of the columns from start to end.
     */
    public static float[] getLayoutValues(Context context, int start, int end, int layoutType) {
        return getColumnOffsets(context, start, end, layoutType);
    }

    public static int getMarginSpace(Context context) {
        return getLayoutMargins(context, 0, 0, 0)[0];
    }

    public static int getBottomMargin() {
        return getBottomOffset();
    }

    public static int getViewHeight(View view, boolean isHeight) {
        return measureSize(view, isHeight);
    }

    public static void setImage(ImageView view, int resId) {
        setImageOrBackground(view, resId);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void applyMargins(View view, int[] margins) {
        setMarginsFromArray(view, margins);
    }

    public static void setMargins(View view, int[] margins) {
        setMarginsFromArray(view, margins);
    }

    /**
     * Margins {start, end} in dp when the first index is not negative, and the given top and
     * bottom in dp when they are not negative; other margins stay as they are.
     */
    public static void setMargins(View view, int[] margins, int top, int unused, int bottom) {
        if (view == null || margins == null || margins.length < 2
                || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (margins[0] >= 0) {
            params.setMarginStart(dpToPx(margins[0]));
            params.setMarginEnd(dpToPx(margins[1]));
        }
        if (top >= 0) {
            params.topMargin = dpToPx(top);
        }
        if (bottom >= 0) {
            params.bottomMargin = dpToPx(bottom);
        }
        view.setLayoutParams(params);
    }

    public static void setHorizontalMargin(View view, float value, boolean isDp) {
        setStartMargin(view, value, isDp);
        setEndMargin(view, value, isDp);
    }

    public static void setTopMargin(View view, Context context, int topMargin) {
        setTopMarginValue(view, context, topMargin);
    }

    public static void updateTopMargin(View view, int topMargin, int layoutType) {
        setTopMargin(view, topMargin, false);
    }

    public static void setMarginsAdjusted(View view, int alphaDps, int layoutType) {
        setMarginsFromArray(view, computeMargins(AppContext2.getAppContext(), alphaDps, alphaDps, layoutType));
    }

    /**
     * Grid margins of the layout type plus the given offset in dp.
     */
    public static void setViewMargin(View view, int offset, int layoutType) {
        setAdaptiveMargins(view, offset, layoutType);
    }

    public static void updateViewMargin(View view, int offset, int layoutType) {
        setAdaptiveMargins(view, offset, layoutType);
    }

    public static void setGridMargin(View view, int offset, int layoutType) {
        setAdaptiveMargins(view, offset, layoutType);
    }

    /**
     * The side margins of the layout type.
     */
    public static void setViewMargins(View view, int layoutType) {
        setMarginsFromArray(view, computeMargins(AppContext2.getAppContext(), 0, 0, layoutType));
    }

    public static void updateContentMargin(View view) {
        applyDefaultMargins(view);
    }

    public static void adaptLayout(View view) {
        applyDefaultMargins(view);
    }

    public static void adaptViewLayout(View view) {
        applyDefaultMargins(view);
    }

    public static void adjustListItemView(View view) {
        applyDefaultMargins(view);
    }

    public static void updatePadding(View view) {
        applyDefaultPadding(view);
    }

    public static void updateViewPadding(View view) {
        applyDefaultPadding(view);
    }

    public static void setViewPadding(View view, int padding) {
        if (view != null) {
            view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
        }
    }

    /**
     * The app bar brings 12 dp of its own at each side, so its margins are the grid's less 12.
     */
    public static void adjustAppBar(View appBar) {
        if (appBar != null) {
            setMarginsFromArray(appBar, computeMargins(appBar.getContext(), 12, 12, 0));
        }
    }

    public static void setAppBarMargin(View appBar) {
        adjustAppBar(appBar);
    }

    public static void setupAppBar(View appBar) {
        adjustAppBar(appBar);
    }

    public static void updateAppBar(View appBar) {
        adjustAppBar(appBar);
    }

    public static void updateAppBarLayout(View appBar) {
        adjustAppBar(appBar);
    }

    public static void updateAppBarMargin(View appBar) {
        adjustAppBar(appBar);
    }

    /**
     * Width of the grid for the layout type, less the offset in dp at each side.
     */
    public static void setButtonLayoutWidth(View view, int offset, int layoutType) {
        if (view != null) {
            setAdaptiveWidth(view, view.getContext(), offset, layoutType);
        }
    }

    public static void setViewWidth(View view, int layoutType, int offset) {
        setButtonLayoutWidth(view, offset, layoutType);
    }

    public static void adjustColumnLayout(View view, int layoutType, int offset) {
        setButtonLayoutWidth(view, offset, layoutType);
    }

    public static void adjustItemLayout(View view, Context context, int layoutType, int offset) {
        setAdaptiveWidth(view, context, offset, layoutType);
    }

    public static void adaptButton(View button, Context context) {
        setAdaptiveWidth(button, context, 0, 2);
    }

    public static void adjustButtonsWidth(Context context, View first, View second) {
        setPairEndStartMargins(context, first, second);
    }

    public static void updateButtonsWidth(Context context, View first, View second) {
        setPairEndStartMargins(context, first, second);
    }

    public static void adjustDialogWindow(Window window, Context context, int type) {
        setWindowLayout(window, context, type);
    }

    public static void setDialogAttributes(Window window, Context context, int type) {
        setWindowLayout(window, context, type);
    }

    public static void setDialogWindow(Window window, Context context, int type) {
        setWindowLayout(window, context, type);
    }

    public static void setDialogWindowParams(Window window, Context context, int type) {
        setWindowLayout(window, context, type);
    }

    public static void fitDialogWindow(Window window, Context context, int type) {
        setWindowLayout(window, context, type);
    }

    public static void setupWindow(Activity activity) {
        initDisplayMode(activity);
    }
}
