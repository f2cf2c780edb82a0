/*
 * Sorts the current window into a screen class by its width in dp (normal, pad_small or big_phone,
 * pad_land_magic, pad_port, pad_land, split at 360, 600 and 840 dp), lays a grid of 4, 8 or 12
 * columns with side margins and spacings over that width, and writes the resulting sizes into view
 * layout params, view paddings and dialog window attributes. The breakpoints and the grid
 * arithmetic read the width through getScreenWidthDp, which scales it while isPadMagicWindow
 * holds, so the pad and magic-window checks shape every size decision. The pad-screen measurement
 * and the magic-window switch are probed once and kept in the public static fields for later
 * calls. Many helpers take the application context and the left and right insets from AppContext2
 * rather than from the view. Grid math runs in dp and is converted to px with dpToPx or
 * dpToPxWithContext when it is written.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.smarthome.cust.CustCommUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class WindowUtils {
    /**
     * Cached answer of isPadScreen, meaningful only once padChecked is true; isPadScreen is the
     * only writer of both fields, and it sets them after a complete measurement.
     */
    public static boolean padCached = false;
    public static boolean padChecked = false;
    /**
     * Set when neither reflective query in isMagicWindowEnabled resolves; while it stays true and
     * the stored switch is off, every call of isMagicWindowEnabled reads the current activity's
     * configuration instead.
     */
    public static boolean magicWinException = false;
    // -1: not queried yet, 1: enabled, 0: disabled
    public static int magicWinMode = -1;
    /**
     * Extra bottom offset in px that getBottomOffset uses on pads and full-window fold devices;
     * the default 0 makes it fall back to 40 dp.
     */
    public static int marginBottom = 0;
    public static int lastValue;

    public static void setStatusBarColor(Activity activity, int nColor) {
        if (activity == null) {
            Logger2.warn(false, "rd2", new Object[]{"setWindowStatusBarColor() activity is null"});
            return;
        }
        Window win = activity.getWindow();
        if (win != null) {
            // Integer.MIN_VALUE is the sign bit, the platform flag
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. The window must draw its bar backgrounds before
            // setStatusBarColor has any effect, so the flag is added first.
            win.addFlags(Integer.MIN_VALUE);
            win.setStatusBarColor(nColor);
        }
    }

    /**
     * Divides by density and adds 0.5 before the int cast, which rounds non-negative inputs to
     * nearest: 301 px at density 2.0 gives 150.5 + 0.5, so 151 dp. A missing context, resources or
     * metrics returns the input unchanged.
     */
    public static int pxToDp(Context context, int nPx) {
        if (context == null) {
            return nPx;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return nPx;
        }
        DisplayMetrics display = resources.getDisplayMetrics();
        if (display == null) {
            return nPx;
        }
        float fDensity = display.density;
        return (int) ((nPx / fDensity) + 0.5f);
    }

    /**
     * Fills the metrics from the default display of the window service; a null context leaves them
     * zero-filled, so callers such as getAvailableWidth see a width of 0.
     */
    public static DisplayMetrics getDefaultDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        if (context != null) {
            ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        }
        return dm;
    }

    /**
     * Same as getScreenType except that pad_small is reported as big_phone; getScreenType runs
     * twice, once for the test and once for the result.
     */
    public static String getDeviceCategory(Context context) {
        return StringUtils2.equalsNullSafe(getScreenType(context), "pad_small") ? "big_phone" : getScreenType(context);
    }

    /**
     * Thresholds are tested from widest down: 1280 px at density 2.0 is 640 dp and yields
     * pad_port. Below 600 dp, pad_land_magic needs at least 360 dp and an active magic window, and
     * pad_small needs at least 360 dp on a pad device; everything else, including widths under 360
     * dp, is normal. A null context gives the empty string, which computeMargins and
     * getColumnOffsets treat as no grid.
     */
    public static String getScreenType(Context context) {
        if (context == null) {
            return "";
        }
        int screeWidth = getScreenWidthDp(context);
        if (screeWidth >= 840) {
            return "pad_land";
        }
        if (screeWidth >= 600) {
            return "pad_port";
        }
        if (screeWidth >= 360 && isPadMagicWindow(context)) {
            return "pad_land_magic";
        }
        return (screeWidth < 360 || !isPadDevice()) ? "normal" : "pad_small";
    }

    /**
     * Width over height of the resource metrics, used to scale sizes inside a magic window: 1600 x
     * 2560 px gives 0.625. Outside a magic window, or when either side is 0, the ratio is 1.0.
     */
    public static float getMagicWindowRatio(Context context) {
        if (context == null || context.getResources() == null || !isPadMagicWindow(context)) {
            return 1.0f;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        if (deviceWidth == 0) {
            return 1.0f;
        }
        if (displayMetrics.heightPixels != 0) {
            return (float) deviceWidth / displayMetrics.heightPixels;
        }
        return 1.0f;
    }

    /**
     * True only when the manufacturer matches the literal ignoring case and the device code is one
     * of the two literals.
     */
    public static boolean isHuaweiSpecialModel() {
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            return "unknownRLI".equalsIgnoreCase(Build.DEVICE) || "HWTAH".equalsIgnoreCase(Build.DEVICE);
        }
        return false;
    }

    /**
     * Real metrics include system decoration areas. Only a context that unwraps to a
     * FragmentActivity yields metrics; any other context gives null, so the real-size getters
     * return 0 and the width setters below return without change.
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics;
        FragmentActivity activity = unwrapFragmentActivity(context);
        if (activity != null) {
            displayMetrics = new DisplayMetrics();
        } else {
            displayMetrics = null;
        }
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.heightPixels;
    }

    public static int getRealScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.widthPixels;
    }

    /**
     * Same conversion as getScreenWidthDp applied to heightPixels, scaled by the magic-window
     * ratio while isPadMagicWindow holds.
     */
    public static int getScreenHeightDp(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics display = resources.getDisplayMetrics();
        float heightPx = display.heightPixels;
        if (isPadMagicWindow(context)) {
            heightPx *= getMagicWindowRatio(context);
        }
        return ObjectConvertUtil.floatToInt((heightPx / display.density) + 0.5f);
    }

    /**
     * Converts the resource width to dp, first multiplying it by getMagicWindowRatio inside a
     * magic window: 1600 px at ratio 0.625 and density 2.0 becomes 1000 px, then 500 + 0.5 is
     * passed to ObjectConvertUtil.floatToInt. getScreenType, the grid and all width setters start
     * here, so a change in the magic-window check moves every breakpoint decision.
     */
    public static int getScreenWidthDp(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return 0;
        }
        DisplayMetrics display = resources.getDisplayMetrics();
        float widthPx = display.widthPixels;
        if (isPadMagicWindow(context)) {
            widthPx *= getMagicWindowRatio(context);
        }
        return ObjectConvertUtil.floatToInt((widthPx / display.density) + 0.5f);
    }

    public static boolean isPadLandscape(Context context) {
        if (context != null && context.getResources() != null) {
            Configuration config = context.getResources().getConfiguration();
            if (config == null) {
                return false;
            }
            int ori = config.orientation;
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; a phone in landscape
            // still gives false because isPadDevice must also hold.
            if (isPadDevice() && ori == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requires the stored switch from isMagicWindowEnabled, then looks for either marker substring
     * in the configuration's string form; that text is the only per-window signal used.
     */
    public static boolean isPadMagicWindow(Context context) {
        if (!isMagicWindowEnabled()) {
            return false;
        }
        if (context == null || context.getResources() == null || context.getResources().getConfiguration() == null) {
            Logger2.warn(true, "rd2", new Object[]{"isPadLandscapeMagic has null"});
            return false;
        }
        String config = context.getResources().getConfiguration().toString();
        if (config == null) {
            return false;
        }
        return config.contains("hw-magic-windows") || config.contains("hwMultwindow-magic");
    }

    public static boolean isPadFullWindow(Context context) {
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
        // Mask 15 keeps the screen layout size bits; only LARGE (3) or XLARGE (4) passes, any
        // smaller size class returns false.
        boolean isNormalFlag = (configuration.screenLayout & 15) == 3;
        boolean isLargeFlag = (configuration.screenLayout & 15) == 4;
        if (!isNormalFlag && !isLargeFlag) {
            return false;
        }
        boolean isFullPadWin = false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                if (attr != null) {
                    // For an Activity on a pad device, a window width exactly equal to 9/16 of the
                    // display height plus 1 px marks the special window: a 2560 px tall display
                    // gives 2560 * 9 / 16 + 1 = 1441. That case returns false.
                    isFullPadWin = isPadDevice() && attr.width == ((getWindowDisplayMetrics(window).heightPixels * 9) / 16) + 1;
                }
            }
        }
        // Every other case that passed the size check returns true, including non-Activity
        // contexts and pad windows of any other width.
        if (isFullPadWin) {
            return false;
        }
        return true;
    }

    /**
     * Models containing EVR are excluded first. Height and width in inches (pixels over ydpi and
     * xdpi) are combined by StringUtils2.sqrtPowPlus, and the result must lie strictly between
     * 6.96 and about 8.45.
     */
    public static boolean isMidSizeScreenDevice(Context context) {
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        String deviceName = Build.MODEL;
        boolean isLulu = !TextUtils.isEmpty(deviceName) && deviceName.contains("EVR");
        if (isLulu) {
            return false;
        }
        DisplayMetrics display = resources.getDisplayMetrics();
        double diagonalDpi = StringUtils2.sqrtPowPlus(display.heightPixels / display.ydpi, 2.0d, Math.pow(display.widthPixels / display.xdpi, 2.0d));
        return diagonalDpi < 8.449999809265137d && diagonalDpi > 6.96d;
    }

    /**
     * Recurses through the base contexts of ContextWrapper chains until a FragmentActivity
     * appears; an application context, a plain Activity that is not a FragmentActivity, or null
     * ends the walk with null.
     */
    public static FragmentActivity unwrapFragmentActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        if (context instanceof ContextWrapper) {
            return unwrapFragmentActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Pad devices get 12 dp left and right, converted with the application context; other devices
     * have all four paddings cleared, top and bottom included.
     */
    public static void applyHorizontalPadding(View view) {
        if (view == null) {
            return;
        }
        Context context = AppContext2.getAppContext();
        if (isPadDevice()) {
            view.setPadding(dpToPxWithContext(context, 12.0f), 0, dpToPxWithContext(context, 12.0f), 0);
        } else {
            view.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Width in px of the last two grid columns, with layout type 0: columns 10 to 11 of 12, 6 to 7
     * of 8, or 2 to 3 of 4. For a 1200 dp pad_land window the pitch is (1200 - 48 - 11*24) / 12 +
     * 24 = 98, the offsets are 1004 and 24, and 1200 - 1004 - 24 = 172 dp, two 74 dp columns plus
     * one 24 dp spacing. When getColumnOffsets returns {0, 0}, as for pad_small, the result is the
     * whole window width.
     */
    public static int getContentWidth(Context context) {
        if (context == null) {
            return 0;
        }
        int screenWidthDp = getScreenWidthDp(context);
        float[] offsetWidth;
        if (screenWidthDp >= 840) {
            offsetWidth = getColumnOffsets(context, 10, 11, 0);
        } else if (screenWidthDp >= 600) {
            offsetWidth = getColumnOffsets(context, 6, 7, 0);
        } else {
            offsetWidth = getColumnOffsets(context, 2, 3, 0);
        }
        if (offsetWidth.length != 2) {
            return 0;
        }
        return dpToPx(screenWidthDp - offsetWidth[0] - offsetWidth[1]);
    }

    public static boolean isTxlOrTetDevice() {
        String deviceName = Build.MODEL;
        if (TextUtils.isEmpty(deviceName)) {
            return false;
        }
        return deviceName.contains("TXL-") || deviceName.contains("TET-");
    }

    /**
     * Fold devices never count as pads and models containing RVL-AL09 are excluded; every
     * remaining device defers to the cached isPadScreen measurement.
     */
    public static boolean isPadDevice() {
        if (!isFoldScreenDevice()) {
            String deviceName = Build.MODEL;
            boolean isExcludedModel = !TextUtils.isEmpty(deviceName) && deviceName.contains("RVL-AL09");
            if (!isExcludedModel) {
                return isPadScreen();
            }
        }
        return false;
    }

    /**
     * Uses scaledDensity so the user's font scale applies: 14 sp at scaledDensity 3.0 is 42 + 0.5,
     * truncated to 42 px. A missing context, resources or metrics returns the sp value cast to
     * int.
     */
    public static int spToPx(Context context, float spValue) {
        if (context == null) {
            return (int) spValue;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return (int) spValue;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (dm == null) {
            return (int) spValue;
        }
        float scaledDensity = dm.scaledDensity;
        return (int) ((spValue * scaledDensity) + 0.5f);
    }

    /**
     * Uses computeMargins with 12 dp taken off both sides, so on a normal phone, whose base margin
     * is 12 dp, the side margins become 0; top and bottom are set to 0 as well.
     */
    public static void applyDefaultMargins(View targetView) {
        if (targetView == null || targetView.getContext() == null) {
            Logger2.error(true, "rd2", new Object[]{"view||margins is null"});
        } else {
            setMarginsFromArray(targetView, getDefaultMargins(targetView.getContext(), 0));
        }
    }

    /**
     * Applies 12 dp left and right on every device and clears top and bottom, whereas
     * applyHorizontalPadding zeroes non-pad devices.
     */
    public static void applyPadding12(View view) {
        if (view == null) {
            return;
        }
        Context context = AppContext2.getAppContext();
        view.setPadding(dpToPxWithContext(context, 12.0f), 0, dpToPxWithContext(context, 12.0f), 0);
    }

    /**
     * Any value of the fold display property other than the supplied default literal marks a fold
     * device; the property is read on every call, not cached.
     */
    public static boolean isFoldScreenDevice() {
        return !TextUtils.equals(SystemPropertyUtils.get("ro.config.hw_fold_disp", "unknown"), "unknown");
    }

    /**
     * Converts with the application context from AppContext2, not a view's context; rounding is as
     * in dpToPxWithContext.
     */
    public static int dpToPx(float dpValue) {
        return dpToPxWithContext(AppContext2.getAppContext(), dpValue);
    }

    /**
     * Sets margins, not padding: 12 dp plus the left inset passed through LogMasker.dpToPx becomes
     * the offset for setAdaptiveMargins with layout type 2, so below 600 dp the start and end
     * margins equal that offset.
     */
    public static void applyDefaultPadding(View view) {
        if (view == null) {
            return;
        }
        Context context = AppContext2.getAppContext();
        int extraValue = LogMasker.dpToPx(context, AppContext2.InstanceHolder.INSTANCE.leftInset);
        setAdaptiveMargins(view, extraValue + 12, 2);
    }

    /**
     * Adds 0.5 before the int cast so non-negative values round to nearest: 5 dp at density 2.75
     * is 13.75 + 0.5, giving 14 px. Negative values truncate toward zero instead. A missing
     * context, resources or metrics returns the dp value cast to int.
     */
    public static int dpToPxWithContext(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return (int) dp;
        }
        DisplayMetrics dm = resources.getDisplayMetrics();
        if (dm == null) {
            return (int) dp;
        }
        float density = dm.density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * hasDp converts through the application context; otherwise the value is rounded as px. Views
     * whose params are not MarginLayoutParams are left untouched.
     */
    public static void setTopMargin(View view, float value, boolean hasDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (hasDp) {
                realParams.topMargin = dpToPx(value);
            } else {
                realParams.topMargin = Math.round(value);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Waits for the next global layout, then adds the AppContext2 left and right insets to the
     * current left and right padding and unregisters itself, so each call adds the insets once; a
     * second call adds them again on top.
     */
    public static void applyPaddingOnLayout(final View targetView) {
        if (targetView == null) {
            return;
        }
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View view = targetView;
                view.setPadding(view.getPaddingLeft() + AppContext2.getInstance().leftInset, targetView.getPaddingTop(), targetView.getPaddingRight() + AppContext2.InstanceHolder.INSTANCE.rightInset, targetView.getPaddingBottom());
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Spans 4 grid columns at 840 dp and up, 3 from 600 dp, and otherwise half the real screen
     * width in px. cardSpacing is passed to getItemWidth as its layout type. The real-metrics
     * check means the context must unwrap to a FragmentActivity or nothing changes.
     */
    public static void setCardWidth(View view, Context context, int cardSpacing) {
        if (view == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics metrics = getRealDisplayMetrics(context);
        if (metrics == null) {
            return;
        }
        int screenWidthDp = getScreenWidthDp(context);
        if (screenWidthDp >= 840) {
            layoutParams.width = dpToPxWithContext(context, getItemWidth(context, 4, cardSpacing));
        } else if (screenWidthDp >= 600) {
            layoutParams.width = dpToPxWithContext(context, getItemWidth(context, 3, cardSpacing));
        } else {
            layoutParams.width = metrics.widthPixels / 2;
        }
        view.setLayoutParams(layoutParams);
    }

    // Pad detection combines the physical diagonal with the configured screen layout size; the result is cached.
    public static boolean isPadScreen() {
        if (padChecked) {
            return padCached;
        }
        // Without a context, resources, metrics, configuration or window manager the method
        // returns false without setting padChecked, so a later call measures again.
        Context context = AppContext2.getAppContext();
        if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null && context.getResources().getConfiguration() != null) {
            WindowManager window = AppContext2.getWindowManager();
            if (window != null && window.getDefaultDisplay() != null) {
                Display defaultDisplay = window.getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getRealSize(size);
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                float xdpi = displayMetrics.xdpi;
                float ydpi = displayMetrics.ydpi;
                Logger2.info(true, "rd2", new Object[]{"Pixels:", Integer.valueOf(widthPixels), "x", Integer.valueOf(heightPixels), " dpi:", Float.valueOf(xdpi), "x", Float.valueOf(ydpi), " point:", Integer.valueOf(size.x), "x", Integer.valueOf(size.y)});
                // The smaller of xdpi and ydpi divides both real-size sides, so each side in
                // inches is at least as large as with its own dpi; the combined value from
                // StringUtils2.sqrtPowPlus, logged as screen inches, counts as pad size from about
                // 8.45 up.
                float minXYDpi = Math.min(xdpi, ydpi);
                double diagonalDpi = StringUtils2.sqrtPowPlus(size.y / minXYDpi, 2.0d, Math.pow(size.x / minXYDpi, 2.0d));
                boolean isPadInchesMode = diagonalDpi >= 8.449999809265137d;
                Logger2.info(true, "rd2", new Object[]{"screenInches:", Double.valueOf(diagonalDpi), "isPadInchesMode:", Boolean.valueOf(isPadInchesMode)});
                int screenLayout = context.getResources().getConfiguration().screenLayout;
                // Mask 15 keeps the screen layout size bits, and 3 or more means LARGE or XLARGE.
                // A pad needs this and the inch test together, and the cache is filled on either
                // outcome.
                boolean isPadGoogleMode = (screenLayout & 15) >= 3;
                Logger2.info(true, "rd2", new Object[]{"screenLayout:", Integer.valueOf(screenLayout), "isPadGoogleMode:", Boolean.valueOf(isPadGoogleMode)});
                padChecked = true;
                if (!isPadGoogleMode) {
                    padCached = isPadGoogleMode;
                    return isPadGoogleMode;
                }
                padCached = isPadInchesMode;
                return isPadInchesMode;
            }
            return false;
        }
        return false;
    }

    public static boolean isRtlLayout() {
        // Direction value 1 is View.LAYOUT_DIRECTION_RTL, taken from the default locale rather
        // than from any view's resolved direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    /**
     * Returns zero-filled metrics when the window, its window manager or its display is absent;
     * isPadFullWindow then compares against a height of 0.
     */
    public static DisplayMetrics getWindowDisplayMetrics(Window window) {
        Display display;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = null;
        if (window != null) {
            windowManager = window.getWindowManager();
        }
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        } else {
            display = null;
        }
        if (display != null) {
            display.getMetrics(displayMetrics);
        }
        return displayMetrics;
    }

    /**
     * Order is left, top, right, bottom in px, written as absolute padding, so left stays left in
     * RTL. A null view or array, or fewer than four entries, is logged and ignored.
     */
    public static void setPaddingFromArray(View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) {
            Logger2.error(true, "rd2", new Object[]{"view||margins is null"});
        } else {
            view.setPadding(margins[0], margins[1], margins[2], margins[3]);
        }
    }

    /**
     * Paddings in dp per side: at 840 dp and up two columns plus two spacings plus extraSpacing,
     * from 600 dp one column plus one spacing plus extraSpacing, below that extraSpacing alone. In
     * a 1200 dp pad_land window with type 0 and a 24 dp margin the column is 74, so the wide
     * padding is 48 + 148 + extraSpacing dp. The grid values use the application context, while
     * the breakpoint uses the view's context.
     */
    public static void setAdaptivePadding(View view, int extraSpacing, int typeFlag) {
        Context context = AppContext2.getAppContext();
        int paddingValue = getPaddingByType(typeFlag);
        int gutter = getDefaultGutter();
        int columnWidth = computeColumnWidth(context, LogMasker.dpToPx(context, computeMargins(context, 0, 0, typeFlag)[0]), paddingValue, gutter);
        int dynamicIpPadding = (paddingValue * 2) + (columnWidth * 2) + extraSpacing;
        int tabletPadding = columnWidth + paddingValue + extraSpacing;
        if (view == null) {
            return;
        }
        int screenWidthDp = getScreenWidthDp(view.getContext());
        if (screenWidthDp >= 840) {
            view.setPadding(dpToPx(dynamicIpPadding), 0, dpToPx(dynamicIpPadding), 0);
        } else if (screenWidthDp >= 600) {
            view.setPadding(dpToPx(tabletPadding), 0, dpToPx(tabletPadding), 0);
        } else {
            view.setPadding(dpToPx(extraSpacing), 0, dpToPx(extraSpacing), 0);
        }
    }

    /**
     * 32 dp on both sides at 840 dp and up, 16 dp from 600 dp because setPaddingByScreen subtracts
     * 16, and no side padding below.
     */
    public static void applyCompactPadding(View view) {
        setPaddingByScreen(view, 32, 32, 0, 0);
    }

    /**
     * Reads the initial density of display 0 through reflective calls on the window manager
     * service and returns true when the configured densityDpi is larger. Any reflective failure
     * leaves the default at -1, so then every positive current density counts as changed.
     */
    public static boolean isDensityChanged() {
        Context context = AppContext2.getAppContext();
        if (context == null || context.getResources() == null || context.getResources().getConfiguration() == null) {
            return false;
        }
        int currentDensityDpi = context.getResources().getConfiguration().densityDpi;
        int defaultDensityDpi = -1;
        try {
            Class<?> cls = Class.forName("android.view.WindowManagerGlobal");
            Method getWindowManagerService = cls.getMethod("getWindowManagerService", new Class[0]);
            getWindowManagerService.setAccessible(true);
            Object windowManagerService = getWindowManagerService.invoke(cls, new Object[0]);
            Method getInitialDisplayDensity = windowManagerService.getClass().getMethod("getInitialDisplayDensity", Integer.TYPE);
            getInitialDisplayDensity.setAccessible(true);
            defaultDensityDpi = ((Integer) getInitialDisplayDensity.invoke(windowManagerService, 0)).intValue();
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {
            Logger2.error(true, "rd2", new Object[]{"getDefaultDisplayDensity exception"});
            defaultDensityDpi = -1;
        }
        Logger2.info(true, "rd2", new Object[]{"defaultDensityDpi is ", Integer.valueOf(defaultDensityDpi), "currentDensityDpi is ", Integer.valueOf(currentDensityDpi)});
        return currentDensityDpi > defaultDensityDpi;
    }

    /**
     * Result is {left, 0, right, 0} in px. The base margin in dp: a pad device takes
     * getDefaultPadding(deviceLayout), pad_port on a non-pad takes getPortPadding, big_phone takes
     * 24 for layouts 0, 1 and 3, 12 for 2 and 0 otherwise, and normal takes 12. Any other
     * category, such as pad_land on a non-pad or pad_land_magic, yields all zeros. The adjustments
     * are subtracted in dp before conversion, so normal with 12 taken off gives 0 px.
     */
    public static int[] computeMargins(Context context, int adjustL, int adjustR, int deviceLayout) {
        int[] marginsPx = new int[4];
        if (context == null) {
            return marginsPx;
        }
        String screenType = getDeviceCategory(context);
        if (StringUtils2.isEmptyString(screenType)) {
            return marginsPx;
        }
        int marginValue = 12;
        if (isPadDevice()) {
            marginValue = getDefaultPadding(deviceLayout);
        } else if (StringUtils2.equalsNullSafe("pad_port", screenType)) {
            marginValue = getPortPadding(deviceLayout);
        } else if (StringUtils2.equalsNullSafe("big_phone", screenType)) {
            if (deviceLayout != 0 && deviceLayout != 1) {
                if (deviceLayout != 2) {
                    marginValue = deviceLayout != 3 ? 0 : 24;
                }
            } else {
                marginValue = 24;
            }
        } else if (!StringUtils2.equalsNullSafe("normal", screenType)) {
            return marginsPx;
        }
        marginsPx[0] = dpToPx(marginValue - adjustL);
        marginsPx[2] = dpToPx(marginValue - adjustR);
        marginsPx[1] = 0;
        marginsPx[3] = 0;
        return marginsPx;
    }

    /**
     * Unscaled resource height of the application context, whereas getScreenHeightDp applies the
     * magic-window ratio.
     */
    public static int getScreenHeightPx() {
        Context context = AppContext2.getAppContext();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Like setCardWidth but via getSpanWidthPx with layout type 2: 4 columns at 840 dp and up, 3
     * from 600 dp, otherwise half the real screen width in px.
     */
    public static void setWidthByScreen(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics metrics = getRealDisplayMetrics(context);
        if (metrics == null) {
            return;
        }
        int screenWidthDp = getScreenWidthDp(context);
        if (screenWidthDp >= 840) {
            layoutParams.width = dpToPxWithContext(context, getSpanWidthPx(context, 4, 2));
        } else if (screenWidthDp >= 600) {
            layoutParams.width = dpToPxWithContext(context, getSpanWidthPx(context, 3, 2));
        } else {
            layoutParams.width = metrics.widthPixels / 2;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Writes start and end margins. gutter holds the column count (12, 8 or 4) and gutter2 is that
     * count minus 4, so on a 4-column grid the method returns without change. The wide and medium
     * margin is half of gutter2 columns plus half of gutter2 spacings plus fixedOffset: 2 columns
     * and 2 spacings with 8 columns, 4 and 4 with 12. Below 600 dp setMarginsByScreen uses
     * fixedOffset alone.
     */
    public static void setVerticalMargins(View targetView, int deviceType, int fixedOffset) {
        Context context = AppContext2.getAppContext();
        int screenType = getPaddingByType(deviceType);
        int gutter = getDefaultGutter();
        int computeMargins = computeMargins(context, 0, 0, deviceType)[0];
        int gutter2 = gutter - 4;
        if (gutter2 <= 0) {
            return;
        }
        int columnWidth = computeColumnWidth(context, LogMasker.dpToPx(context, computeMargins), screenType, gutter);
        int spanSum = (columnWidth * gutter2) / 2;
        int spanPadding = ((screenType * gutter2) / 2) + spanSum + fixedOffset;
        setMarginsByScreen(targetView, spanPadding, spanPadding, fixedOffset);
    }

    /**
     * At 840 and 600 dp the width becomes 4 or 3 item widths. Below 600 dp the target is half the
     * real width in px; a view already laid out wider keeps its width and gets setAdaptiveMargins
     * with layout type 2 instead. A view not yet laid out reports width 0 and so always receives
     * the half width.
     */
    public static void setAdaptiveWidth(View view, Context context, int paddingAdjust, int itemType) {
        if (view == null || context == null) {
            return;
        }
        int viewWidth = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics metric = getRealDisplayMetrics(context);
        if (metric == null) {
            return;
        }
        int screenWidth = getScreenWidthDp(context);
        int targetWidth;
        if (screenWidth >= 840) {
            targetWidth = dpToPxWithContext(context, getItemWidth(context, 4, itemType));
        } else if (screenWidth >= 600) {
            targetWidth = dpToPxWithContext(context, getItemWidth(context, 3, itemType));
        } else {
            targetWidth = metric.widthPixels / 2;
            if (viewWidth > targetWidth) {
                setAdaptiveMargins(view, paddingAdjust, 2);
                return;
            }
        }
        layoutParams.width = targetWidth;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Writes the relative end margin; isDp converts through the application context, otherwise the
     * value is rounded as px.
     */
    public static void setEndMargin(View view, float value, boolean isDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (isDp) {
                realParams.setMarginEnd(dpToPx(value));
            } else {
                realParams.setMarginEnd(Math.round(value));
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Spans 8, 6 or 4 columns by breakpoint, with columnSize as the layout type. gapPx is added to
     * the dp span before conversion, so it is counted in dp.
     */
    public static void setWidthWithGap(View targetView, Context context, int columnSize, int gapPx) {
        if (targetView == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (getRealDisplayMetrics(context) == null) {
            return;
        }
        int screenWidthDp = getScreenWidthDp(context);
        if (screenWidthDp >= 840) {
            layoutParams.width = dpToPxWithContext(context, getSpanWidthPx(context, 8, columnSize) + gapPx);
        } else if (screenWidthDp >= 600) {
            layoutParams.width = dpToPxWithContext(context, getSpanWidthPx(context, 6, columnSize) + gapPx);
        } else {
            layoutParams.width = dpToPxWithContext(context, getSpanWidthPx(context, 4, columnSize) + gapPx);
        }
        targetView.setLayoutParams(layoutParams);
    }

    /**
     * Same grid as setAdaptivePadding but written as side margins: two columns plus two spacings
     * plus paddingOffset at 840 dp and up, one column plus one spacing plus paddingOffset from 600
     * dp, paddingOffset alone below, all in dp.
     */
    public static void setAdaptiveMargins(View view, int paddingOffset, int layoutType) {
        Context context = AppContext2.getAppContext();
        int[] margins = computeMargins(context, 0, 0, layoutType);
        int paddingValue = getPaddingByType(layoutType);
        // The margin is in px here; LogMasker.dpToPx divides by the density, so the column width
        // gets it in dp.
        int leftRightMax = LogMasker.dpToPx(context, margins[0]);
        int gutter = getDefaultGutter();
        int columnWidth = computeColumnWidth(context, leftRightMax, paddingValue, gutter);
        int dynamicIpPadding = (paddingValue * 2) + (columnWidth * 2) + paddingOffset;
        int tabletPadding = columnWidth + paddingValue + paddingOffset;
        setMarginsByScreen(view, dynamicIpPadding, tabletPadding, paddingOffset);
    }

    /**
     * isDp converts through the application context; otherwise the value is rounded as px. The
     * params are changed in place and set again so the view lays out anew.
     */
    public static void setWidthValue(View view, float value, boolean isDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isDp) {
            layoutParams.width = dpToPx(value);
        } else {
            layoutParams.width = Math.round(value);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Returns dp: 24 at 600 dp and up (layout type 1 in both tables), otherwise 12 plus the right
     * inset passed through LogMasker.dpToPx.
     */
    public static int getDefaultMarginSize() {
        int screenWidthDp = getScreenWidthDp(AppContext2.getAppContext());
        if (screenWidthDp >= 840) {
            return getDefaultPadding(1);
        }
        if (screenWidthDp >= 600) {
            return getPortPadding(1);
        }
        Context context = AppContext2.getAppContext();
        return 12 + LogMasker.dpToPx(context, AppContext2.InstanceHolder.INSTANCE.rightInset);
    }

    /**
     * Start and end margins are cleared first. pad_land and pad_port get a fixed width of an
     * 8-column span with pixelMargin as the layout type; big_phone and all other categories get
     * MATCH_PARENT (-1), with 24 dp side margins for big_phone only.
     */
    public static void setMarginsByDevice(View view, int pixelMargin) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        ViewGroup.MarginLayoutParams realParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : new ViewGroup.MarginLayoutParams(layoutParams);
        realParams.setMarginStart(0);
        realParams.setMarginEnd(0);
        int sideMargin = dpToPx(24.0f);
        int[] columnWidth = {8, 8};
        String category = getDeviceCategory(view.getContext());
        if (StringUtils2.equalsNullSafe("pad_land", category)) {
            layoutParams.width = dpToPx(getSpanWidthPx(view.getContext(), columnWidth[0], pixelMargin));
        } else if (StringUtils2.equalsNullSafe("pad_port", category)) {
            layoutParams.width = dpToPx(getSpanWidthPx(view.getContext(), columnWidth[1], pixelMargin));
        } else if (StringUtils2.equalsNullSafe("big_phone", category)) {
            realParams.setMarginStart(sideMargin);
            realParams.setMarginEnd(sideMargin);
            layoutParams.width = -1;
        } else {
            layoutParams.width = -1;
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * Makes the gap between two neighbouring views out of first's end margin and second's start
     * margin: 6 dp each, 12 dp in total, at 600 dp and up, and 8 dp each, 16 dp in total, below.
     * Both views need MarginLayoutParams or nothing changes.
     */
    public static void setPairEndStartMargins(Context context, View first, View second) {
        if (context == null || first == null || second == null) {
            return;
        }
        ViewGroup.LayoutParams startParams = first.getLayoutParams();
        ViewGroup.LayoutParams endParams = second.getLayoutParams();
        ViewGroup.MarginLayoutParams startMargin = null;
        ViewGroup.MarginLayoutParams endMargin = null;
        if ((startParams instanceof ViewGroup.MarginLayoutParams) && (endParams instanceof ViewGroup.MarginLayoutParams)) {
            startMargin = (ViewGroup.MarginLayoutParams) startParams;
            endMargin = (ViewGroup.MarginLayoutParams) endParams;
        }
        if (startMargin == null || endMargin == null) {
            Logger2.error(true, "rd2", new Object[]{"layoutParams is null"});
            return;
        }
        float dpValue = getScreenWidthDp(context) >= 600 ? 6 : 8;
        startMargin.setMarginEnd(dpToPxWithContext(context, dpValue));
        endMargin.setMarginStart(dpToPxWithContext(context, dpValue));
        first.setLayoutParams(startParams);
        second.setLayoutParams(endParams);
    }

    public static void setStartMargin(View view, float value, boolean isDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (isDp) {
                realParams.setMarginStart(dpToPx(value));
            } else {
                realParams.setMarginStart(Math.round(value));
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Starts at 56 dp. A pad device, or a fold device whose current activity passes
     * isPadFullWindow, uses marginBottom instead, or 40 dp while that is 0. A pad in landscape
     * drops the extra to 0. The navigation bar height from ScreenUtils is added unless
     * NavigationHelper reports the bar hidden, so a pad in landscape with a visible bar returns
     * just that height.
     */
    public static int getBottomOffset() {
        int navHeight = ScreenUtils.getNavigationBarHeight();
        int extra = dpToPx(56.0f);
        Logger2.info(true, "rd2", new Object[]{"getMarginBottom:", Integer.valueOf(marginBottom)});
        if (isPadDevice() || isFoldScreenDevice() && isPadFullWindow(LiveActivityStack.getInstance().getCurrentActivity())) {
            extra = marginBottom;
            if (extra == 0) {
                extra = dpToPx(40.0f);
            }
        }
        if (isPadLandscape(LiveActivityStack.getInstance().getCurrentActivity())) {
            extra = 0;
        }
        return !NavigationHelper.getInstance().isNavigationBarHidden() ? extra + navHeight : extra;
    }

    /**
     * The key follows the passed context's width: pad_land at 840 dp, pad_port at 600 dp,
     * pad_small for a pad device from 360 dp, else normal; there is no magic-window key. Each
     * array is {start or left, top, end or right, bottom} in px. A missing key or short array is
     * logged and the view stays unchanged; a null context reads as width 0 and picks normal.
     */
    public static void setMarginsFromMap(View view, Context context, HashMap<String, int[]> map) {
        if (view == null || map == null || map.isEmpty()) {
            Logger2.error(true, "rd2", new Object[]{"view||margins is null"});
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams realParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            realParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (realParams == null) {
            Logger2.error(true, "rd2", new Object[]{"layoutParams is null"});
            return;
        }
        int[] padding;
        int screenWidthDp = getScreenWidthDp(context);
        if (screenWidthDp >= 840) {
            padding = map.get("pad_land");
        } else if (screenWidthDp >= 600) {
            padding = map.get("pad_port");
        } else if (screenWidthDp >= 360 && isPadDevice()) {
            padding = map.get("pad_small");
        } else {
            padding = map.get("normal");
        }
        if (padding != null && padding.length >= 4) {
            if (realParams.isMarginRelative()) {
                realParams.setMarginStart(padding[0]);
                realParams.setMarginEnd(padding[2]);
                realParams.topMargin = padding[1];
                realParams.bottomMargin = padding[3];
            } else {
                realParams.setMargins(padding[0], padding[1], padding[2], padding[3]);
            }
            view.setLayoutParams(layoutParams);
            view.requestLayout();
            return;
        }
        Logger2.error(true, "rd2", new Object[]{"margins is null"});
    }

    /**
     * Entries 0 and 2 go to start and end when the params use relative margins, otherwise to left
     * and right; entries 1 and 3 always become top and bottom.
     */
    public static void setMarginsFromArray(View view, int[] margins) {
        if (view == null || margins == null || margins.length < 4) {
            Logger2.error(true, "rd2", new Object[]{"view||margins is null"});
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams realParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            realParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (realParams == null) {
            Logger2.error(true, "rd2", new Object[]{"layoutParams is null"});
            return;
        }
        if (realParams.isMarginRelative()) {
            realParams.setMarginStart(margins[0]);
            realParams.setMarginEnd(margins[2]);
        } else {
            realParams.leftMargin = margins[0];
            realParams.rightMargin = margins[2];
        }
        realParams.topMargin = margins[1];
        realParams.bottomMargin = margins[3];
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    /**
     * Same as setMarginsFromArray, but only entries 0 and 2 are used and top and bottom margins
     * stay as they are; the array must still hold four entries.
     */
    public static void setHorizontalMargins(View view, int[] args) {
        if (view == null || args == null || args.length < 4) {
            Logger2.error(true, "rd2", new Object[]{"view||margins is null"});
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams realParams = null;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            realParams = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        if (realParams == null) {
            Logger2.error(true, "rd2", new Object[]{"layoutParams is null"});
            return;
        }
        if (realParams.isMarginRelative()) {
            realParams.setMarginStart(args[0]);
            realParams.setMarginEnd(args[2]);
        } else {
            realParams.leftMargin = args[0];
            realParams.rightMargin = args[2];
        }
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    /**
     * Item width in dp for type columns: the spacing from getPaddingByType, and the column width
     * from computeColumnWidth with the computeMargins margin brought back through
     * LogMasker.dpToPx, are combined by StringUtils2.mulAddOffset. A null context or a type of 0
     * or less gives 0; pixelsDPS is the layout type.
     */
    public static float getItemWidth(Context context, int type, int pixelsDPS) {
        if (context == null) {
            return 0.0f;
        }
        if (type <= 0) {
            return 0.0f;
        }
        int spacing = getPaddingByType(pixelsDPS);
        int margin = LogMasker.dpToPx(context, computeMargins(context, 0, 0, pixelsDPS)[0]);
        int gutter = getDefaultGutter();
        return StringUtils2.mulAddOffset(type, -1, spacing, computeColumnWidth(context, margin, spacing, gutter) * type);
    }

    // Returns the start and end offsets (dp) of a column span on the grid of the current screen type.
    public static float[] getColumnOffsets(Context context, int srcStartCol, int srcEndCol, int pixelsDPS) {
        // Indices are 0-based and inclusive. A negative or reversed range, a null context, an
        // unknown screen class, or a layout type outside 0 to 3 (spacing 0) returns {0, 0}.
        if (srcStartCol < 0 || srcEndCol < 0 || srcStartCol > srcEndCol) {
            return new float[]{0.0f, 0.0f};
        }
        if (context == null) {
            return new float[]{0.0f, 0.0f};
        }
        String deviceCategory = getScreenType(context);
        if (StringUtils2.isEmptyString(deviceCategory)) {
            return new float[]{0.0f, 0.0f};
        }
        int spacing = getPaddingByType(pixelsDPS);
        if (spacing == 0) {
            return new float[]{0.0f, 0.0f};
        }
        // Grid per class: pad_land has 12 columns with the getDefaultPadding margin, pad_port 8
        // with the getPortPadding margin, normal and pad_land_magic 4 with 24 dp for types 0 and
        // 1, 12 dp for 2 and 0 for 3; pad_small returns {0, 0}.
        int col = 12;
        int maxL;
        if (StringUtils2.equalsNullSafe("pad_land", deviceCategory)) {
            maxL = getDefaultPadding(pixelsDPS);
        } else if (StringUtils2.equalsNullSafe("pad_port", deviceCategory)) {
            col = 8;
            maxL = getPortPadding(pixelsDPS);
        } else {
            if (!StringUtils2.equalsNullSafe("normal", deviceCategory) && !StringUtils2.equalsNullSafe("pad_land_magic", deviceCategory)) {
                return new float[]{0.0f, 0.0f};
            }
            if (pixelsDPS == 0 || pixelsDPS == 1) {
                maxL = 24;
            } else if (pixelsDPS == 2) {
                maxL = 12;
            } else {
                maxL = 0;
            }
            col = 4;
        }
        // An index at or past the column count returns {0, 0}, so a span wider than the grid has
        // no offsets.
        if (srcStartCol >= col || srcEndCol >= col) {
            return new float[]{0.0f, 0.0f};
        }
        int widthDp = getScreenWidthDp(context);
        // columnWidth is the pitch, one column plus one spacing, in float dp. For a 400 dp normal
        // window with type 0: (400 - 48 - 72) / 4 + 24 = 94. Columns 1 to 2 then give a start of
        // 1*94 + 24 = 118 and an end of (4 - 2 - 1)*94 + 24 = 118.
        float columnWidth = (float) ((widthDp - (maxL * 2)) - ((col - 1) * spacing)) / col + spacing;
        return new float[]{(srcStartCol * columnWidth) + maxL, (((col - srcEndCol) - 1) * columnWidth) + maxL};
    }

    /**
     * The result is in dp, which callers convert: window width minus both insets (px turned into
     * dp by pxToDp) minus the start and end offsets of columns 0 to span-1. For 1200 dp pad_land,
     * type 0, span 4 and no insets: offsets 24 and (12 - 3 - 1)*98 + 24 = 808, so 1200 - 24 - 808
     * = 368, four 74 dp columns and three 24 dp spacings. If either offset is 0, as with a zero
     * grid margin or a span past the grid, the result is 0.
     */
    public static float getSpanWidthPx(Context context, int span, int pixelsDPS) {
        if (context == null) {
            return 0.0f;
        }
        if (span <= 0) {
            return 0.0f;
        }
        float[] columnOffsets = getColumnOffsets(context, 0, span - 1, pixelsDPS);
        if (columnOffsets[0] == 0.0f || columnOffsets[1] == 0.0f) {
            return 0.0f;
        }
        int leftDp = pxToDp(context, AppContext2.getInstance().leftInset);
        int rightDp = pxToDp(context, AppContext2.InstanceHolder.INSTANCE.rightInset);
        int widthDp = getScreenWidthDp(context);
        float width = ((widthDp - leftDp) - rightDp) - columnOffsets[0];
        return width - columnOffsets[1];
    }

    public static int getUsableWidth(Context context) {
        if (context == null) {
            return 0;
        }
        int width = getAvailableWidth(context);
        // With the custom feature from CustCommUtil on, a pad in landscape loses 96 dp from the
        // available width; every other case returns getAvailableWidth unchanged.
        return CustCommUtil.isCustomFeatureEnabled() ? isPadLandscape(context) ? width - dpToPx(96.0f) : width : width;
    }

    /**
     * The base margin is 24 dp for pad_land and pad_port (layout type 1) and 12 dp for every other
     * class; alphaDps is subtracted before conversion, so 24 - 8 gives 16 dp per side. Params that
     * are not MarginLayoutParams are skipped.
     */
    public static void setMarginsAdjusted(View targetView, int alphaDps) {
        int marginDp;
        if (targetView == null || targetView.getContext() == null) {
            return;
        }
        String category = getDeviceCategory(targetView.getContext());
        if (StringUtils2.equalsNullSafe("pad_land", category)) {
            marginDp = getDefaultPadding(1);
        } else if (StringUtils2.equalsNullSafe("pad_port", category)) {
            marginDp = getPortPadding(1);
        } else {
            marginDp = 12;
        }
        if (marginDp == 0) {
            return;
        }
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) params;
            if (realParams.isMarginRelative()) {
                realParams.setMarginStart(dpToPx(marginDp - alphaDps));
                realParams.setMarginEnd(dpToPx(marginDp - alphaDps));
            } else {
                realParams.leftMargin = dpToPx(marginDp - alphaDps);
                realParams.rightMargin = dpToPx(marginDp - alphaDps);
            }
            targetView.setLayoutParams(params);
            targetView.requestLayout();
        }
    }

    public static void updateHorizontalMargin(View targetView, int alphaDps) {
        setMarginsAdjusted(targetView, alphaDps);
    }

    public static void applyPaddingWithOffset(View view) {
        if (view == null) {
            return;
        }
        // 8 dp plus the AppContext2 insets, which are added here as px, while getSpanWidthPx turns
        // the same insets into dp with pxToDp.
        view.setPadding(dpToPx(8.0f) + AppContext2.InstanceHolder.INSTANCE.leftInset, 0, dpToPx(8.0f) + AppContext2.InstanceHolder.INSTANCE.rightInset, 0);
    }

    // Queries the system magic window switch once and caches it; falls back to the current activity's configuration.
    public static boolean isMagicWindowEnabled() {
        int mode = magicWinMode;
        boolean isAcitivityMagic = false;
        boolean isEnable;
        // The reflective queries run only while the stored mode is -1; once 1 or 0 is stored,
        // later calls reuse it.
        if (mode == -1) {
            isEnable = false;
            boolean isResolved = false;
            try {
                // First source: a static method taking the package name. Only a Boolean result
                // counts as resolved; any other result or any listed exception leaves
                // magicWinException set.
                Object result = Class.forName("com.huawei.android.magicwin.HwMagicWindowManagerEx")
                        .getMethod("getHwMagicWinEnabled", String.class).invoke(null, AppContext2.getPackageName());
                if (result instanceof Boolean) {
                    isEnable = ((Boolean) result).booleanValue();
                    magicWinException = false;
                    Logger2.info(true, "rd2", new Object[]{" getHwMagicWindowEnable isEnable = ", Boolean.valueOf(isEnable)});
                    isResolved = true;
                }
            } catch (ClassNotFoundException unused) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable invalid class"});
            } catch (NoSuchMethodException unused2) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable invalid method"});
            } catch (SecurityException unused3) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable SecurityException"});
            } catch (IllegalArgumentException unused4) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable invalid argument"});
            } catch (IllegalAccessException unused5) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable IllegalAccessException"});
            } catch (InvocationTargetException unused6) {
                Logger2.error(true, "rd2", new Object[]{"getHwMagicWindowEnable InvocationTargetException"});
            }
            if (!isResolved) {
                magicWinException = true;
                isEnable = false;
            }
            Logger2.info(true, "rd2", new Object[]{"getHwMagicWinEnabled sIsException = ", Boolean.valueOf(magicWinException), " isEnable = ", Boolean.valueOf(isEnable)});
            // Second source, tried only after the first fails: a static map of enabled apps keyed
            // by package name. Receiving a map at all clears magicWinException, even when the
            // package is absent, in which case the switch stays off.
            if (magicWinException) {
                boolean isFound = false;
                try {
                    Object result2 = Class.forName("com.huawei.android.magicwin.HwMagicWindowManager")
                            .getMethod("getHwMagicWinEnabledApps").invoke(null);
                    if (result2 instanceof Map) {
                        magicWinException = false;
                        Map<?, ?> map = (Map<?, ?>) result2;
                        if (map.containsKey(AppContext2.getPackageName())) {
                            Logger2.info(true, "rd2", new Object[]{" getHwMagicWinEnabled is true"});
                            Object isEnableTemp = map.get(AppContext2.getPackageName());
                            if (isEnableTemp instanceof Boolean) {
                                isEnable = ((Boolean) isEnableTemp).booleanValue();
                                Logger2.info(true, "rd2", new Object[]{" getHwMagicWinEnabled isEnableTemp = ", Boolean.valueOf(isEnable)});
                                isFound = true;
                            }
                        }
                    }
                } catch (ClassNotFoundException unused7) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled invalid class"});
                } catch (NoSuchMethodException unused8) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled invalid method"});
                } catch (SecurityException unused9) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled SecurityException"});
                } catch (IllegalArgumentException unused10) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled invalid argument"});
                } catch (IllegalAccessException unused11) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled IllegalAccessException"});
                } catch (InvocationTargetException unused12) {
                    Logger2.error(true, "rd2", new Object[]{"getHwMagicWinEnabled InvocationTargetException"});
                }
                if (!isFound) {
                    isEnable = false;
                }
            }
            // The answer is stored even when both sources failed, so the reflective queries run
            // once for the life of the static state.
            magicWinMode = isEnable ? 1 : 0;
        } else {
            isEnable = mode == 1;
        }
        // While the stored switch is off and no source resolved, each call checks the current
        // activity's configuration for either marker and returns that without storing it, so the
        // answer can differ from one activity to the next.
        if (!isEnable && magicWinException) {
            Activity currentActivity = LiveActivityStack.getInstance().getCurrentActivity();
            Logger2.info(true, "rd2", new Object[]{"isActivityMagicWindowEnable"});
            if (currentActivity == null) {
                Logger2.warn(true, "rd2", new Object[]{"isActivityMagicWindowEnable activity is null"});
            } else {
                Resources resources = currentActivity.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        String activiConfiguration = configuration.toString();
                        if (!TextUtils.isEmpty(activiConfiguration)) {
                            if (activiConfiguration.contains("hwMultiwindow-magic") || activiConfiguration.contains("hw-magic-windows")) {
                                isAcitivityMagic = true;
                            }
                            Logger2.info(true, "rd2", new Object[]{"isActivityMagicWindowEnable result : ", Boolean.valueOf(isAcitivityMagic)});
                        }
                    }
                }
            }
            return isAcitivityMagic;
        }
        return isEnable;
    }

    /**
     * computeMargins with 12 dp taken off both sides.
     */
    public static int[] getDefaultMargins(Context context, int layoutType) {
        return computeMargins(context, 12, 12, layoutType);
    }

    /**
     * Margins in px framing columns fromIndex to toIndex: the column offsets minus offset_left and
     * offset_right, with offset_top and offset_bottom as the vertical margins, all map values in
     * dp; absent keys count as 0. A start offset of 118 dp with offset_left 10 gives a 108 dp left
     * margin. When both column offsets are 0 the result is all zeros, even if top or bottom
     * offsets were given.
     */
    public static int[] getOffsetMargins(Context context, int fromIndex, int toIndex, int pixelsDPS, Map<String, Integer> offsets) {
        int bottomOffset;
        int topOffset;
        int rightOffset;
        int leftOffset;
        int[] margins = new int[4];
        if (context == null) {
            return margins;
        }
        if (!StringUtils2.isMapEmpty(offsets)) {
            if (offsets.containsKey("offset_left")) {
                leftOffset = offsets.get("offset_left").intValue();
            } else {
                leftOffset = 0;
            }
            if (offsets.containsKey("offset_top")) {
                topOffset = offsets.get("offset_top").intValue();
            } else {
                topOffset = 0;
            }
            if (offsets.containsKey("offset_right")) {
                rightOffset = offsets.get("offset_right").intValue();
            } else {
                rightOffset = 0;
            }
            if (offsets.containsKey("offset_bottom")) {
                bottomOffset = offsets.get("offset_bottom").intValue();
            } else {
                bottomOffset = 0;
            }
        } else {
            leftOffset = 0;
            topOffset = 0;
            rightOffset = 0;
            bottomOffset = 0;
        }
        float[] columnOffsets = getColumnOffsets(context, fromIndex, toIndex, pixelsDPS);
        if (columnOffsets[0] == 0.0f && columnOffsets[1] == 0.0f) {
            return margins;
        }
        columnOffsets[0] = columnOffsets[0] - leftOffset;
        columnOffsets[1] = columnOffsets[1] - rightOffset;
        margins[0] = dpToPx(columnOffsets[0]);
        margins[1] = dpToPx(topOffset);
        margins[2] = dpToPx(columnOffsets[1]);
        margins[3] = dpToPx(bottomOffset);
        return margins;
    }

    /**
     * Returns the column count that computeColumnWidth divides by: 12 for pad_land, 8 for
     * pad_port, 4 for every other class. It uses the application context, so it follows the app's
     * window rather than a particular view's.
     */
    public static int getDefaultGutter() {
        Context context = AppContext2.getAppContext();
        String deviceCategory = getDeviceCategory(context);
        if (StringUtils2.equalsNullSafe("pad_land", deviceCategory)) {
            return 12;
        }
        return StringUtils2.equalsNullSafe("pad_port", deviceCategory) ? 8 : 4;
    }

    /**
     * Default-display width in px minus the AppContext2 side inset on both sides, floored at 0; a
     * null context gives 0 through the zero-filled metrics.
     */
    public static int getAvailableWidth(Context context) {
        DisplayMetrics dm = getDefaultDisplayMetrics(context);
        if (dm.widthPixels == 0) {
            return 0;
        }
        int sideInset = AppContext2.getInstance().getSideInset();
        int res = dm.widthPixels - sideInset - sideInset;
        return res > 0 ? res : 0;
    }

    /**
     * Integer dp math, truncating: (window width - 2 * margin - (columns - 1) * spacing) /
     * columns, where gutter is the column count and marginLR must already be dp. 1200 dp with
     * margin 24, spacing 24 and 12 columns gives (1200 - 48 - 264) / 12 = 74.
     */
    public static int computeColumnWidth(Context context, int marginLR, int padding, int gutter) {
        return ((getScreenWidthDp(context) - (marginLR * 2)) - ((gutter - 1) * padding)) / gutter;
    }

    public static void applyPadding8(View view) {
        if (view == null) {
            return;
        }
        view.setPadding(dpToPx(8.0f), 0, dpToPx(8.0f), 0);
    }

    /**
     * Values are dp: the first pair applies at 840 dp and up, the same pair less 16 dp from 600
     * dp, and the second pair below. Top and bottom padding are cleared.
     */
    public static void setPaddingByScreen(View view, int xLarge, int xLargeRight, int xMinor, int xMinorRight) {
        if (view == null) {
            return;
        }
        Context context = AppContext2.getAppContext();
        int screenWidthDp = getScreenWidthDp(view.getContext());
        if (screenWidthDp >= 840) {
            view.setPadding(dpToPxWithContext(context, xLarge), 0, dpToPxWithContext(context, xLargeRight), 0);
        } else if (screenWidthDp >= 600) {
            view.setPadding(dpToPxWithContext(context, xLarge - 16), 0, dpToPxWithContext(context, xLargeRight - 16), 0);
        } else {
            view.setPadding(dpToPxWithContext(context, xMinor), 0, dpToPxWithContext(context, xMinorRight), 0);
        }
    }

    /**
     * Values are dp: xLarge at 840 dp and up, xMinor from 600 dp, xSmall below, equal on both
     * sides. Relative margins are written as start and end, otherwise as left and right; params
     * that are not MarginLayoutParams are left untouched.
     */
    public static void setMarginsByScreen(View view, int xLarge, int xMinor, int xSmall) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int screenWidthDp = getScreenWidthDp(view.getContext());
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) params;
            if (realParams.isMarginRelative()) {
                if (screenWidthDp >= 840) {
                    realParams.setMarginStart(dpToPx(xLarge));
                    realParams.setMarginEnd(dpToPx(xLarge));
                } else if (screenWidthDp >= 600) {
                    realParams.setMarginStart(dpToPx(xMinor));
                    realParams.setMarginEnd(dpToPx(xMinor));
                } else {
                    realParams.setMarginStart(dpToPx(xSmall));
                    realParams.setMarginEnd(dpToPx(xSmall));
                }
            } else if (screenWidthDp >= 840) {
                realParams.leftMargin = dpToPx(xLarge);
                realParams.rightMargin = dpToPx(xLarge);
            } else if (screenWidthDp >= 600) {
                realParams.leftMargin = dpToPx(xMinor);
                realParams.rightMargin = dpToPx(xMinor);
            } else {
                realParams.leftMargin = dpToPx(xSmall);
                realParams.rightMargin = dpToPx(xSmall);
            }
            view.setLayoutParams(params);
            view.requestLayout();
        }
    }

    /**
     * isDp converts through the application context; otherwise the value is rounded as px.
     */
    public static void setHeightValue(View view, float value, boolean isDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (isDp) {
            layoutParams.height = dpToPx(value);
        } else {
            layoutParams.height = Math.round(value);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * At 840 dp and up: baseMargin plus four columns and five spacings; from 600 dp: two columns
     * and three spacings without baseMargin; below: baseMargin alone. screenWidth holds the
     * computeMargins margin, which LogMasker.dpToPx turns back into dp for the column width.
     */
    public static void setSpacedMargins(View view, int baseMargin, int style) {
        Context context = AppContext2.getAppContext();
        int padding = getPaddingByType(style);
        int gutter = getDefaultGutter();
        int screenWidth = computeMargins(context, 0, 0, style)[0];
        int columnWidth = computeColumnWidth(context, LogMasker.dpToPx(context, screenWidth), padding, gutter);
        setMarginsByScreen(view, baseMargin + (padding * 5) + (columnWidth * 4), (padding * 3) + (columnWidth * 2), baseMargin);
    }

    /**
     * margins holds column counts: entry 0 sets the span width for pad_land and entry 1 for
     * pad_port. Horizontal padding is cleared first; big_phone then gets adjustDps + 8 dp of side
     * padding and every other class adjustDps, both with the width set to defaultWidthPx.
     */
    public static void setWidthFromArray(View view, int[] margins, int itemType, int defaultWidthPx, int adjustDps) {
        if (view == null || margins == null || margins.length < 2) {
            return;
        }
        view.setPadding(0, view.getPaddingTop(), 0, view.getPaddingBottom());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        int positiveMargin = dpToPx(8.0f);
        int negativeMargin = dpToPx(adjustDps);
        String category = getDeviceCategory(view.getContext());
        if (StringUtils2.equalsNullSafe("pad_land", category)) {
            layoutParams.width = dpToPx(getSpanWidthPx(view.getContext(), margins[0], itemType));
        } else if (StringUtils2.equalsNullSafe("pad_port", category)) {
            layoutParams.width = dpToPx(getSpanWidthPx(view.getContext(), margins[1], itemType));
        } else if (StringUtils2.equalsNullSafe("big_phone", category)) {
            view.setPadding(negativeMargin + positiveMargin, view.getPaddingTop(), negativeMargin + positiveMargin, view.getPaddingBottom());
            layoutParams.width = defaultWidthPx;
        } else {
            view.setPadding(negativeMargin, view.getPaddingTop(), negativeMargin, view.getPaddingBottom());
            layoutParams.width = defaultWidthPx;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setImageOrBackground(ImageView iv, int resId) {
        if (iv == null) {
            return;
        }
        // On a pad in landscape the drawable is set as the image content, scaled by the
        // ImageView's scale type; elsewhere it is the background and stretches to the view's
        // bounds.
        if (isPadLandscape(AppContext2.getAppContext())) {
            iv.setImageResource(resId);
        } else {
            iv.setBackgroundResource(resId);
        }
    }

    public static void setBottomMargin(View view, float value, boolean isDp) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams realParams = (ViewGroup.MarginLayoutParams) layoutParams;
            // isDp converts through the application context; otherwise the value is rounded as px;
            // non-margin params are left untouched.
            if (isDp) {
                realParams.bottomMargin = dpToPx(value);
            } else {
                realParams.bottomMargin = Math.round(value);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setWidthByLayout(View view, int pixelsDPS, int cols) {
        if (view == null) {
            return;
        }
        // A span of cols columns in dp, converted by setWidthValue; a span that yields 0 sets the
        // width to 0 px.
        setWidthValue(view, getSpanWidthPx(AppContext2.getAppContext(), cols, pixelsDPS), true);
    }

    /**
     * Measures with unspecified constraints, so the result is the view's desired size without a
     * parent bound; it replaces the view's last measured dimensions.
     */
    public static int measureSize(View view, boolean isHeight) {
        if (view == null) {
            return 0;
        }
        return isHeight ? measureViewHeight(view) : measureViewWidth(view);
    }

    private static int measureViewHeight(View view) {
        // makeMeasureSpec(0, 0) and the literal 0 are the same value, an UNSPECIFIED spec of size
        // 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), 0);
        return view.getMeasuredHeight();
    }

    private static int measureViewWidth(View view) {
        view.measure(0, View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredWidth();
    }

    /**
     * Sizes a dialog window on the grid. Under 12 inches the span is 5 or 6 columns at 840 dp, 4
     * or 5 from 600 dp, and 3 or 4 in a magic window, the smaller count for the wider ratio; at 12
     * inches and up each count drops by one. Those cases center the window (gravity 17), and
     * narrower windows go to computeDialogWidth. barHeight serves as the layout type for
     * getSpanWidthPx.
     */
    public static void setWindowLayout(Window window, Context context, int barHeight) {
        if (window == null || context == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) {
            return;
        }
        if (getRealDisplayMetrics(context) == null) {
            return;
        }
        float screenWidthDp = getScreenWidthDp(context);
        float screenHeightDp = getScreenHeightDp(context);
        Logger2.info(true, "rd2", new Object[]{"screenWidth:", Float.valueOf(screenWidthDp), "screenHeight", Float.valueOf(screenHeightDp)});
        // Width over height in dp: a 1280 x 800 dp window gives 1.6, above 1.33, so under 12
        // inches it spans 5 columns.
        float aspectRatio = screenWidthDp / screenHeightDp;
        double screenInches = 0.0d;
        Object serviceWindow = context.getSystemService("window");
        WindowManager wm = null;
        if (serviceWindow instanceof WindowManager) {
            wm = (WindowManager) serviceWindow;
        }
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Inches come from the real display size over xdpi and ydpi through
            // StringUtils2.sqrtPowPlus; when the window service is unavailable screenInches stays
            // 0 and the under-12-inch branch is taken.
            screenInches = StringUtils2.sqrtPowPlus(point.y / displayMetrics.ydpi, 2.0d, Math.pow(point.x / displayMetrics.xdpi, 2.0d));
        }
        double sizeInches = screenInches;
        int widthSpan = 0;
        if (sizeInches < 12.0d) {
            if (screenWidthDp >= 840.0f) {
                if (aspectRatio > 1.33f) {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 5, barHeight));
                } else {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 6, barHeight));
                }
                params.gravity = 17;
            } else if (screenWidthDp >= 600.0f) {
                if (aspectRatio > 0.75f) {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 4, barHeight));
                } else {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 5, barHeight));
                }
                params.gravity = 17;
            } else if (isPadMagicWindow(context)) {
                if (aspectRatio > 0.56f) {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 3, barHeight));
                } else {
                    widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 4, barHeight));
                }
                params.gravity = 17;
            } else {
                widthSpan = computeDialogWidth(context, barHeight, params);
            }
        } else if (screenWidthDp >= 840.0f) {
            if (aspectRatio > 1.33f) {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 4, barHeight));
            } else {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 5, barHeight));
            }
            params.gravity = 17;
        } else if (screenWidthDp >= 600.0f) {
            if (aspectRatio > 0.75f) {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 3, barHeight));
            } else {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 4, barHeight));
            }
            params.gravity = 17;
        } else if (isPadMagicWindow(context)) {
            if (aspectRatio > 0.56f) {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 2, barHeight));
            } else {
                widthSpan = dpToPxWithContext(context, getSpanWidthPx(context, 3, barHeight));
            }
            params.gravity = 17;
        } else {
            widthSpan = computeDialogWidth(context, barHeight, params);
        }
        // In a magic window the px width is divided by the width-to-height ratio, the inverse of
        // the factor getScreenWidthDp applied: 700 px at ratio 0.625 becomes 1120 px. A width of 0
        // stays 0.
        if (isPadMagicWindow(context) && widthSpan != 0) {
            params.width = (int) (widthSpan / getMagicWindowRatio(context));
        } else {
            params.width = widthSpan;
        }
        window.setAttributes(params);
    }

    /**
     * Returns a 4-column span in px and, as a side effect, pins the window to the bottom (gravity
     * 80) lifted 16 dp through attr.y; the caller must apply attr with setAttributes, as
     * setWindowLayout does.
     */
    public static int computeDialogWidth(Context context, int padding, WindowManager.LayoutParams attr) {
        int widthPx = dpToPxWithContext(context, getSpanWidthPx(context, 4, padding));
        attr.gravity = 80;
        attr.y = dpToPxWithContext(context, 16.0f);
        return widthPx;
    }

    /**
     * Wraps the window's current attributes in the LayoutParamsEx class found by reflection and
     * calls setDisplaySideMode with 1 on the wrapper; where that class or method is absent the
     * exception is logged and the window is left as it was.
     */
    public static void initDisplayMode(Activity activity) {
        try {
            if (activity == null || activity.getWindow() == null) {
                Logger2.warn(true, "rd2", new Object[]{"getWindow is null."});
                return;
            }
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            Class<?> cls = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Constructor<?> ctor = cls.getConstructor(WindowManager.LayoutParams.class);
            Object inst = ctor.newInstance(params);
            Method method = cls.getMethod("setDisplaySideMode", Integer.TYPE);
            method.invoke(inst, 1);
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException | IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException unused) {
            Logger2.error(true, "rd2", new Object[]{"initDisplayMode exception"});
        }
    }

    /**
     * topMargin is raw px. The real-metrics check gates the call: a context that does not unwrap
     * to a FragmentActivity leaves the margin unchanged.
     */
    public static void setTopMarginValue(View view, Context context, int topMargin) {
        if (view == null || context == null) {
            return;
        }
        DisplayMetrics metrics = getRealDisplayMetrics(context);
        if (metrics == null) {
            return;
        }
        ViewGroup.LayoutParams layout = view.getLayoutParams();
        if (!(layout instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams) layout;
        marginLayout.topMargin = topMargin;
        view.setLayoutParams(marginLayout);
        view.requestLayout();
    }

    /**
     * Spacing between columns in dp per layout type: 24 for 0 and 3, 12 for 1 and 2, and 0 for
     * anything else, which getColumnOffsets treats as no grid.
     */
    public static int getPaddingByType(int deviceType) {
        int spacing;
        if (deviceType == 0) {
            spacing = 24;
        } else if (deviceType == 1) {
            spacing = 12;
        } else if (deviceType == 2) {
            spacing = 12;
        } else if (deviceType != 3) {
            return 0;
        } else {
            spacing = 24;
        }
        return spacing;
    }

    /**
     * Float division, true above 0.65: 1080 x 1920 gives 0.5625 and returns false, 1600 x 2160
     * gives about 0.74 and returns true. A zero side returns false before the division.
     */
    public static boolean isWideRatio(int screenWidth, int screenHeight) {
        if (screenWidth == 0 || screenHeight == 0) {
            return false;
        }
        return screenWidth * 1.0f / screenHeight > 0.65f;
    }

    public static int[] createIntArray(int value1, int value2, int value3, int value4) {
        int[] arr = new int[4];
        arr[0] = value1;
        arr[1] = value2;
        arr[2] = value3;
        arr[3] = value4;
        return arr;
    }

    /**
     * Grid margin in dp used for pad devices and pad_land: 24 for types 0, 1 and 3, 12 for 2, and
     * 0 for any other type.
     */
    public static int getDefaultPadding(int deviceType) {
        if (deviceType == 0) {
            return 24;
        }
        if (deviceType == 1) {
            return 24;
        }
        if (deviceType == 2) {
            return 12;
        }
        return deviceType != 3 ? 0 : 24;
    }

    /**
     * Returns the same values as getDefaultPadding; the pad_port paths read this one.
     */
    public static int getPortPadding(int deviceType) {
        if (deviceType == 0) {
            return 24;
        }
        if (deviceType == 1) {
            return 24;
        }
        if (deviceType == 2) {
            return 12;
        }
        return deviceType != 3 ? 0 : 24;
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    public static boolean isPad() {
        return isPadDevice();
    }

    /**
     * The context is ignored; the answer is the process-wide pad check.
     */
    public static boolean isPad(Context context) {
        return isPadDevice();
    }

    public static boolean isFoldableDevice() {
        return isFoldScreenDevice();
    }

    /**
     * Same 840 dp breakpoint as pad_land in getScreenType, including the magic-window scaling.
     */
    public static boolean isLargeScreen(Context context) {
        return getScreenWidthDp(context) >= 840;
    }

    /**
     * Unscaled resource metrics with no null handling; the Window overload reads the metrics of
     * the window's context.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getDisplayMetrics(Window window) {
        return getDisplayMetrics(window.getContext());
    }

    public static boolean isPadLandscape() {
        // Takes the context from AppContextHelper rather than AppContext2.
        return isPadLandscape(AppContextHelper.getAppContext());
    }

    /**
     * A fold device counts as expanded while its window is at least 600 dp wide.
     */
    public static boolean isFoldExpanded(Context context) {
        return isFoldScreenDevice() && getScreenWidthDp(context) >= 600;
    }

    public static boolean isLandscape(Context context) {
        // Configuration orientation alone, so unlike isPadLandscape it also holds on phones.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isFoldScreen() {
        return isFoldScreenDevice();
    }

    public static boolean isScreenExpanded(Context context) {
        return isFoldExpanded(context);
    }

    public static int getScreenWidth(Context context) {
        // Default-display width in px, as opposed to getRealScreenWidth, which reads the real
        // metrics; 0 for a null context.
        return getDefaultDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDefaultDisplayMetrics(context).heightPixels;
    }

    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    /**
     * Unlike dpToPx(float), this converts with the given context rather than the application
     * context.
     */
    public static int dpToPx(Context context, float dpValue) {
        return dpToPxWithContext(context, dpValue);
    }

    public static int dipToPxInContext(Context context, int dpValue) {
        return dpToPxWithContext(context, dpValue);
    }

    /**
     * The layout class of the screen, as getScreenType names it.
     */
    public static String getLayoutType(Context context) {
        return getScreenType(context);
    }

    public static String getDeviceScreenType(Context context) {
        // Same value as getScreenType, without the big_phone mapping of getDeviceCategory.
        return getScreenType(context);
    }

    /**
     * Sets the left, top, right and bottom padding from the array.
     */
    public static void applyPaddings(View view, int[] paddings) {
        setPaddingFromArray(view, paddings);
    }

    /**
     * Sets the left, top, right and bottom margins from the array.
     */
    public static void setViewMargins(View view, int[] margins) {
        setMarginsFromArray(view, margins);
    }

    /**
     * A window from 600 dp up to 840 dp wide.
     */
    public static boolean isMediumScreen(Context context) {
        int widthDp = getScreenWidthDp(context);
        return widthDp >= 600 && widthDp < 840;
    }

    /**
     * A window at least 600 dp wide.
     */
    public static boolean isWideScreen(Context context) {
        return getScreenWidthDp(context) >= 600;
    }

    /**
     * A window at least 600 dp wide; dialogs then take a fixed width and are centred.
     */
    public static boolean isWideWindow(Context context) {
        return isWideScreen(context);
    }

    /**
     * Sets the default side margins of the screen class on the view.
     */
    public static void adjustLayoutMargin(View view, Context context) {
        if (view == null || context == null) {
            return;
        }
        // Layout type 0 with 12 dp taken off each side, as applyDefaultMargins does, but with the
        // passed context instead of the view's.
        setMarginsFromArray(view, getDefaultMargins(context, 0));
    }

    public static void initRecyclerViewPadding(View view, int extraSpacing, int typeFlag) {
        // Same as updateRecyclerViewPadding; both forward to setAdaptivePadding unchanged.
        setAdaptivePadding(view, extraSpacing, typeFlag);
    }

    public static void updateRecyclerViewPadding(View view, int extraSpacing, int typeFlag) {
        setAdaptivePadding(view, extraSpacing, typeFlag);
    }

    /**
     * Lets the window draw behind a transparent status bar.
     */
    public static void applyImmersiveStyle(Activity activity) {
        setStatusBarColor(activity, 0);
    }

    /**
     * Real screen size in px (width, height), including system decorations.
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        if (activity != null) {
            // A null activity leaves the point at (0, 0).
            activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        }
        return size;
    }

    /**
     * Width in px of a popup menu: two grid columns plus 8 dp, as the report popup sets it.
     */
    public static int getPopupMenuWidth(Context context) {
        // The 8 dp is added in dp before conversion with the application context, using type 0
        // spacing; a span that yields 0 gives 8 dp.
        return dpToPx(getSpanWidthPx(context, 2, 0) + 8.0F);
    }

    /**
     * Fits a list to the column grid of the screen class (side padding, as initRecyclerViewPadding).
     */
    public static void updateColumnLayout(View view, int extraSpacing, int typeFlag) {
        setAdaptivePadding(view, extraSpacing, typeFlag);
    }

    /**
     * Refits a scrolling page to the column grid after a configuration change.
     */
    public static void onConfigurationChanged(View view, int extraSpacing, int typeFlag) {
        setAdaptivePadding(view, extraSpacing, typeFlag);
    }

    /**
     * Side paddings {left, 0, right, 0} in px of a page of the given layout type for the current
     * window (the margins of computeMargins without adjustment).
     */
    public static int[] getLayoutPaddings(Context context, int layoutType) {
        return computeMargins(context, 0, 0, layoutType);
    }

    /**
     * As getLayoutPaddings, with the left and right paddings reduced by the given dp.
     */
    public static int[] getLayoutPaddingsWithOffset(Context context, int offsetLeft, int offsetRight, int layoutType) {
        return computeMargins(context, offsetLeft, offsetRight, layoutType);
    }

    /**
     * Pads the content of a full-width bottom dialog with the page paddings of the window.
     */
    public static void adjustDialogContent(View content) {
        if (content == null) {
            return;
        }
        // Writes the computeMargins result of type 0 as padding, so top and bottom padding become
        // 0 and a null context clears all padding.
        setPaddingFromArray(content, getLayoutPaddings(content.getContext(), 0));
    }

    /**
     * Lays the page out again after its window changed.
     */
    public static void updateLayout(View root) {
        if (root != null) {
            root.requestLayout();
        }
    }
}
