/*
 * Static helpers that classify the screen as normal phone, big phone, small pad, portrait or
 * landscape pad, or magic window, and that size or pad card views to match. Width in dp from
 * getScreenWidthDp drives getScreenSizeClass through the 360, 600 and 840 breakpoints.
 * getContentItemWidth combines that class with per-position margins to get a card width in dp, and
 * adjustViewWidth and getPaddingArray turn such dp values into pixels for a view. isPadScreen and
 * isMagicWindowEnabled cache their first computed answer in public static fields
 * (sPixelDensityFlag with sPadMode, and sMagicStatus), so later calls reuse it unless those fields
 * are changed.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * pad layout util
 *
 */
public class PadLayoutUtil {
    /**
     * pad diagonal size in inches
     */
    private static final float PAD_DIAGONAL_SIZE = 8.45f;

    /**
     * screen class normal tag
     */
    private static final String SCREEN_CLASS_NORMAL = "normal";

    /**
     * getDeviceTypeName returns this in place of pad_small; getScreenSizeClass never produces it.
     */
    private static final String SCREEN_CLASS_BIG_PHONE = "big_phone";

    /**
     * Returned for a width of 840 dp or more.
     */
    private static final String SCREEN_CLASS_PAD_LAND = "pad_land";

    /**
     * Returned below 600 dp but at 360 dp or more when magic window mode is active; this takes
     * priority over pad_small.
     */
    private static final String SCREEN_CLASS_PAD_LAND_MAGIC = "pad_land_magic";

    /**
     * Returned for widths from 600 up to 839 dp.
     */
    private static final String SCREEN_CLASS_PAD_PORT = "pad_port";

    /**
     * Returned for a pad screen at 360 to 599 dp that is not in magic window mode.
     */
    private static final String SCREEN_CLASS_PAD_SMALL = "pad_small";

    /**
     * Medium screen width
     */
    private static final int MEDIUM_SIZE_BREAK_POINT_WIDTH = 600;

    /**
     * Large screen width
     */
    private static final int LARGE_SIZE_BREAK_POINT_WIDTH = 840;

    /**
     * Small screen width
     */
    private static final int SMALL_SIZE_BREAK_POINT_WIDTH = 360;

    /**
     * tag whether isException
     */
    public static boolean sIsException;

    /**
     * tag whether isPadGoogleMode or isPadInchesMode, if first we set value.next we get value by this.
     */
    public static boolean sPixelDensityFlag;

    /**
     * Cached result of isPadScreen; it is meaningful only once sPixelDensityFlag is true.
     */
    public static boolean sPadMode;

    /**
     * Cached system check for magic window: -1 not yet checked, 0 disabled, 1 enabled. It is
     * written on the first isMagicWindowEnabled call.
     */
    public static int sMagicStatus = -1;

    /**
     * convert dp size to px size
     *
     * @param dp Dp value
     * @return int Px value
     */
    public static int dpToPx(Context context, float dp) {
        // Without a context, resources or metrics, dp is only truncated, so the result is a dp
        // value rather than pixels.
        if (context == null) {
            return (int) dp;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return (int) dp;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return (int) dp;
        }
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /** 获取屏幕类型 */
    public static String getScreenSizeClass(Context context) {
        // An empty class makes getContentItemWidth return 0 and getPaddingArray return all zeros.
        if (context == null) {
            return "";
        }
        int screenWidthDp = getScreenWidthDp(context);
        // With width w in dp, 600 ≤ w < 840 is a portrait pad and w ≥ 840 a landscape pad,
        // whatever the device type.
        if (screenWidthDp < LARGE_SIZE_BREAK_POINT_WIDTH && screenWidthDp >= MEDIUM_SIZE_BREAK_POINT_WIDTH) {
            // 通过 px、dp 的数值区分 大、中、小屏
            return SCREEN_CLASS_PAD_PORT;
        }
        if (screenWidthDp >= LARGE_SIZE_BREAK_POINT_WIDTH) {
            return SCREEN_CLASS_PAD_LAND;
        }
        // Below 600 dp, magic window is tested before the pad check, so a pad in magic window
        // reports pad_land_magic; below 360 dp the result is always normal.
        if (screenWidthDp >= SMALL_SIZE_BREAK_POINT_WIDTH && isMagicWindowEnabled(context)) {
            return SCREEN_CLASS_PAD_LAND_MAGIC;
        }
        if (screenWidthDp >= SMALL_SIZE_BREAK_POINT_WIDTH && isPadScreen(context)) {
            return SCREEN_CLASS_PAD_SMALL;
        }
        return SCREEN_CLASS_NORMAL;
    }

    /** 获取当前包名 */
    public static String getPackageNameSafe(Context context) {
        // With a null context, isMagicWindowEnabled queries the system with this empty package
        // name.
        if (context == null) {
            LogUtil.debug(false, "pg4", "getPackageName context is null");
            return "";
        }
        return context.getPackageName();
    }

    /**
     * Full physical display metrics via getRealMetrics, including areas taken by system bars.
     * Returns null unless the context unwraps to a FragmentActivity.
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        Activity activity = getFragmentActivity(context);
        if (activity != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics;
        }
        return null;
    }

    /**
     * 获取屏幕的宽度，如果在魔窗预览模式中，需要在真实屏幕宽度的基础上乘以比例系数。
     *
     * @param context Context
     * @return int value
     */
    public static int getScreenWidthDp(Context context) {
        // A null context or resources gives 0, which getScreenSizeClass classes as normal.
        if (context == null) {
            return 0;
        }
        if (context.getResources() == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidth = (float) displayMetrics.widthPixels;
        // 在魔窗预览模式中
        if (isMagicWindowEnabled(context)) {
            float magicModeRatio = 1f;
            if (context.getResources() != null && isMagicWindowEnabled(context)) {
                DisplayMetrics magicMode = context.getResources().getDisplayMetrics();
                // A zero dimension keeps the ratio at 1 and avoids dividing by zero.
                if (magicMode.widthPixels != 0 && magicMode.heightPixels != 0) {
                    magicModeRatio = (float) magicMode.widthPixels / (float) magicMode.heightPixels;
                }
            }
            screenWidth = screenWidth * magicModeRatio;
        }
        float density = displayMetrics.density;
        // Rounds px/density to the nearest dp: 1080 px at density 3 gives 360.5, truncated to 360.
        return (int) (screenWidth / density + 0.5f);
    }

    /**
     * check whether is pad device in appContext
     *
     * @param context If context is null, return false.
     * @return boolean
     */
    public static boolean isPadScreen(Context context) {
        // Foldables and the RVL-AL09 model always get false. This runs before the cache check, so
        // they stay false even if sPadMode is true.
        if (isFoldableDevice() || (!TextUtils.isEmpty(Build.MODEL) && Build.MODEL.contains("RVL-AL09"))) {
            return false;
        }
        // 是否refresh
        if (sPixelDensityFlag) {
            // Once computed, the cached answer is returned without reading the context, so later
            // orientation or window changes do not update it.
            return sPadMode;
        }
        // These early returns leave sPixelDensityFlag unset, so a later call with a usable context
        // still computes and caches.
        if (context == null) {
            return false;
        }
        if (context.getResources() == null) {
            return false;
        }
        if (context.getResources().getDisplayMetrics() == null) {
            return false;
        }
        if (context.getResources().getConfiguration() == null) {
            return false;
        }

        WindowManager w = SafeInsetsConfig.getWindowManager(context);
        if (w == null) {
            return false;
        }

        Display defaultDisplay = w.getDefaultDisplay();
        if (defaultDisplay == null) {
            return false;
        }

        boolean isPadGoogleMode;
        boolean isPadInchesMode;

        Point screenSizeByGetRealSize = new Point();
        defaultDisplay.getRealSize(screenSizeByGetRealSize);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        LogUtil.info(true, "pg4", "Pixels:", displayMetrics.widthPixels, "x", displayMetrics.heightPixels,
            " dpi:", displayMetrics.xdpi, "x", displayMetrics.ydpi, " point:",
            screenSizeByGetRealSize.x, "x", screenSizeByGetRealSize.y);

        // method1 更具pixels计算的英寸，若英寸大于PAD_DIAGONAL_SIZE，为pad
        float density = Math.min(displayMetrics.xdpi, displayMetrics.ydpi);
        // Physical width and height in inches: real pixels divided by the smaller of the x and y
        // dpi. For example, 1600 px at 200 dpi is 8 inches.
        double widthInches = screenSizeByGetRealSize.x / density;
        double heightInches = screenSizeByGetRealSize.y / density;
        // The result is compared with PAD_DIAGONAL_SIZE, so powerSum's output is treated as the
        // diagonal in inches.
        double screenInches = StringUtils2.powerSum(heightInches, 2d, Math.pow(widthInches, 2d));
        isPadInchesMode = screenInches >= PAD_DIAGONAL_SIZE;
        LogUtil.info(true, "pg4", "screenInches:", screenInches, "isPadInchesMode:", isPadInchesMode);

        // method2 google方式，如果screenLayout大于等于LARGE，为pad
        int screenLayoutSize = (context.getResources().getConfiguration().screenLayout)
            & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Layout sizes LARGE and XLARGE pass; SMALL, NORMAL and UNDEFINED fail.
        isPadGoogleMode = screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        LogUtil.info(true, "pg4", "screenLayout:", context.getResources().getConfiguration().screenLayout,
            "isPadGoogleMode:", isPadGoogleMode);
        // The cache is set only here, after every guard has passed.
        sPixelDensityFlag = true;
        // method1 & method2
        if (!isPadGoogleMode) {
            sPadMode = isPadGoogleMode;
        } else {
            sPadMode = isPadInchesMode;
            isPadGoogleMode = isPadInchesMode;
        }
        return isPadGoogleMode;
    }

    /**
     * 是否平板横屏
     *
     * @param context context
     * @return true是横屏，fasle不是横屏
     */
    public static boolean isPadLandscape(Context context) {
        if (context == null || context.getResources() == null) {
            return false;
        }
        if (context.getResources().getConfiguration() == null) {
            return false;
        }
        // Relies on isPadScreen, so foldables never count as pad landscape even when rotated.
        int mCurrentOrientation = context.getResources().getConfiguration().orientation;
        // 平板且屏幕方向是横屏
        return (isPadScreen(context) && mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 是否为magic window 模式
     *
     * @param context Context
     * @return true:magic window 模式，false:非magic window 模式
     */
    public static boolean isMagicWindowEnabled(Context context) {
        boolean isEnable = false;
        String hwMagicWindowClassName = "com.huawei.android.magicwin.HwMagicWindowManagerEx";
        String hwMagicWindowMethodName = "getHwMagicWinEnabled";
        LogUtil.info(true, "pg4", "getMagicWindowEnable sMagicStatus = ", sMagicStatus);
        // The first call probes the system once by reflection and caches 1 or 0. Later calls only
        // read sMagicStatus. The cache covers only the system answer; the configuration check
        // below runs on every call.
        if (sMagicStatus == -1) {
            try {
                Class hwMagicWindow = Class.forName(hwMagicWindowClassName);
                Method method = hwMagicWindow.getMethod(hwMagicWindowMethodName, String.class);
                // Static call with the app's package name. A non-Boolean result counts as a
                // failure and sends control to the fallback lookup below.
                Object result = method.invoke(null, getPackageNameSafe(context));
                if (result instanceof Boolean) {
                    isEnable = (Boolean) result;
                    sIsException = false;
                    LogUtil.info(true, "pg4", " getHwMagicWindowEnable isEnable = ",
                        isEnable);
                } else {
                    isEnable = false;
                    sIsException = true;
                }
            } catch (ClassNotFoundException classNotFoundException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable invalid class");
            } catch (NoSuchMethodException noSuchMethodException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable invalid method");
            } catch (SecurityException securityException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable SecurityException");
            } catch (IllegalArgumentException illegalArgumentException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable invalid argument");
            } catch (IllegalAccessException illegalAccessException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable IllegalAccessException");
            } catch (InvocationTargetException invocationTargetException) {
                sIsException = true;
                LogUtil.error(true, "pg4", "getHwMagicWindowEnable InvocationTargetException");
            }

            LogUtil.info(true, "pg4", "getHwMagicWinEnabled sIsException = ", sIsException,
                " isEnable = ", isEnable);

            // Fallback: looks up the package in the map of enabled apps. A missing key, a non-map
            // result or a non-Boolean value leaves the answer false.
            if (sIsException) {
                isEnable = false;
                String getHwMagicWinEnabledAppsClassName =
                    "com.huawei.android.magicwin.HwMagicWindowManager";
                Method method;
                Class hwMagicWindowManagerArray;
                try {
                    hwMagicWindowManagerArray = Class.forName(getHwMagicWinEnabledAppsClassName);
                    method = hwMagicWindowManagerArray.getMethod("getHwMagicWinEnabledApps");
                    Object result = method.invoke(null);
                    if (result instanceof Map) {
                        Map<String, Object> map = (Map<String, Object>) result;
                        if (map.containsKey(getPackageNameSafe(context))) {
                            LogUtil.info(true, "pg4", " getHwMagicWinEnabled is true");
                            result = map.get(getPackageNameSafe(context));
                            if (result instanceof Boolean) {
                                isEnable = (Boolean) result;
                                LogUtil.info(true, "pg4", " getHwMagicWinEnabled isEnableTemp = ",
                                    isEnable);
                            }
                        }
                    }
                } catch (ClassNotFoundException classNotFoundException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled invalid class");
                } catch (NoSuchMethodException noSuchMethodException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled invalid method");
                } catch (SecurityException securityException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled SecurityException");
                } catch (IllegalArgumentException illegalArgumentException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled invalid argument");
                } catch (IllegalAccessException illegalAccessException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled IllegalAccessException");
                } catch (InvocationTargetException invocationTargetException) {
                    sIsException = true;
                    LogUtil.error(true, "pg4", "getHwMagicWinEnabled InvocationTargetException");
                }
            }
            // Any failure on both paths caches 0, so the probe is not repeated while sMagicStatus
            // stays 0.
            sMagicStatus = isEnable ? 1 : 0;
        } else {
            isEnable = sMagicStatus == 1;
        }
        LogUtil.info(true, "pg4", "getMagicWindowEnable isEnable = ", isEnable);
        // Even when the app is enabled, true is returned only if the current Configuration text
        // contains one of the magic window markers, so the window must be in that mode right now.
        if (!isEnable) {
            return false;
        }
        if (context == null || context.getResources() == null
            || context.getResources().getConfiguration() == null) {
            LogUtil.warn(true, "pg4", "isPadLandscapeMagic has null");
            return false;
        }
        String configurationMessage = context.getResources().getConfiguration().toString();
        if (configurationMessage == null) {
            return false;
        }
        return configurationMessage.contains("hw-magic-windows")
            || configurationMessage.contains("hwMultwindow-magic");
    }

    /**
     * check whether is show phone layout in current page
     *
     * @param context Context
     * @return boolean
     */
    public static boolean isPhoneLayout(Context context) {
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
        boolean isPadMagicWindowLayout = false;
        // Values 3 and 4 are the LARGE and XLARGE layout sizes. Any smaller or undefined size
        // returns false before the window is checked.
        boolean flag = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3;
        boolean flag2 = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4;
        if (!(flag || flag2)) {
            return false;
        }
        // Only an Activity context can be detected as a pad magic window page; any other
        // large-screen context ends with true.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Window window = activity.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams != null) {
                    DisplayMetrics dm = new DisplayMetrics();
                    Display display = null;
                    WindowManager windowManager = window.getWindowManager();
                    if (windowManager != null) {
                        display = windowManager.getDefaultDisplay();
                    }
                    if (display != null) {
                        display.getMetrics(dm);
                    }
                    // 窗口宽度为屏幕高度的 9/16 加 1 时视为平板魔窗页面
                    if (isPadScreen(context) && layoutParams.width == dm.heightPixels * 9 / 16 + 1) {
                        // Exact match required: with dm.heightPixels of 2560 the window width must
                        // be 2560*9/16+1 = 1441. Integer division happens before the 1 is added.
                        isPadMagicWindowLayout = true;
                    }
                }
            }
        }
        // Returns false only for a detected pad magic window page; every other large-screen case
        // returns true.
        if (isPadMagicWindowLayout) {
            LogUtil.debug(true, "pg4", "is pad device page");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 优化平板处理
     */
    public static void initDisplayMode(Activity activity) {
        try {
            if (activity == null || activity.getWindow() == null) {
                LogUtil.warn(true, "pg4", "getWindow is null.");
                return;
            }
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

            // Wraps the window's LayoutParams in an optional system extension class by reflection
            // and calls setDisplaySideMode with 1. Where the class or method is missing, the
            // exception is logged and ignored.
            Class layoutParamsExClass = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Constructor localConstructor = layoutParamsExClass
                .getConstructor(WindowManager.LayoutParams.class);
            Object extraLayoutParamsClass = localConstructor.newInstance(layoutParams);
            Method method = layoutParamsExClass.getMethod("setDisplaySideMode",
                int.class);

            int displaySideModeMiddle = 1;
            method.invoke(extraLayoutParamsClass, displaySideModeMiddle);
        } catch (ClassNotFoundException classNotFoundException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (NoSuchMethodException noSuchMethodException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (SecurityException securityException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (IllegalArgumentException illegalArgumentException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (InstantiationException instantiationException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (IllegalAccessException illegalAccessException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        } catch (InvocationTargetException invocationTargetException) {
            LogUtil.error(true, "pg4", "initDisplayMode exception");
        }
    }

    /**
     * 调节View 宽
     */
    public static void adjustViewWidth(View view, Context context, int position,
        int screenWidth) {
        if (view == null || context == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // These metrics only have to exist; the width comes from getScreenWidthDp. Contexts that
        // do not unwrap to a FragmentActivity leave the view unchanged.
        DisplayMetrics displayMetrics = getRealDisplayMetrics(context);
        if (displayMetrics == null) {
            return;
        }
        int contentWidth = getScreenWidthDp(context);
        // 判断大屏、中屏、小屏
        if (contentWidth >= LARGE_SIZE_BREAK_POINT_WIDTH) {
            layoutParams.width = dpToPx(context,
                getContentItemWidth(context, 8, position) + screenWidth);
        } else if (contentWidth >= MEDIUM_SIZE_BREAK_POINT_WIDTH) {
            layoutParams.width = dpToPx(context,
                getContentItemWidth(context, 6, position) + screenWidth);
        } else {
            layoutParams.width = dpToPx(context,
                getContentItemWidth(context, 4, position) + screenWidth);
        }
        view.setLayoutParams(layoutParams);
    }

    /**
     * px 转 dp
     *
     * @param px Integer
     * @return int value
     */
    public static int pxToDp(Context context, int px) {
        // Returns px unchanged when the context, resources or metrics are missing.
        if (context == null) {
            return px;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return px;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (displayMetrics == null) {
            return px;
        }
        float density = displayMetrics.density;
        // Rounds to the nearest dp: 360 px at density 3 gives 120.5, truncated to 120.
        return (int) (px / density + 0.5f);
    }

    public static String getDeviceTypeName(Context context) {
        // 适配 pad small
        String screenSizeClass = getScreenSizeClass(context);
        // pad_small is reported as big_phone, and every other class passes through.
        // getScreenSizeClass is evaluated again for the return value.
        if (TextUtils.equals(screenSizeClass, SCREEN_CLASS_PAD_SMALL)) {
            return SCREEN_CLASS_BIG_PHONE;
        }
        return getScreenSizeClass(context);
    }

    /**
     * 获取边距
     */
    public static int[] getPaddingArray(Context context, int offset, int marginEnd, int position) {
        // Four slots in which only indices 0 and 2 (start and end) get values; 1 and 3 stay 0. A
        // null context or empty type returns all zeros.
        int[] padding = new int[4];
        if (context == null) {
            return padding;
        }
        String deviceTypeName = getDeviceTypeName(context);
        if (TextUtils.isEmpty(deviceTypeName)) {
            return padding;
        }
        int marginFinal = 12;
        // isPadScreen is tested before the type name, so every pad uses landscape margins, even in
        // pad_port or pad_land_magic. A non-pad pad_land or pad_land_magic falls through to all
        // zeros.
        if (isPadScreen(context)) {
            marginFinal = getPadMarginLand(position);
        } else if (TextUtils.equals(SCREEN_CLASS_PAD_PORT, deviceTypeName)) {
            marginFinal = getPadMarginPort(position);
        } else if (TextUtils.equals(SCREEN_CLASS_BIG_PHONE, deviceTypeName)) {
            switch (position) {
                case 0:
                    marginFinal = 24;
                    break;
                case 1:
                    marginFinal = 24;
                    break;
                case 2:
                    marginFinal = 12;
                    break;
                case 3:
                    marginFinal = 24;
                    break;
                default:
                    marginFinal = 0;
                    break;
            }
        } else if (TextUtils.equals(SCREEN_CLASS_NORMAL, deviceTypeName)) {
            marginFinal = 12;
        } else {
            return padding;
        }
        // Example: position 0 on big_phone with offset 8 and marginEnd 4 gives start dpToPx(16)
        // and end dpToPx(20).
        padding[0] = dpToPx(context, marginFinal - offset);
        padding[2] = dpToPx(context, marginFinal - marginEnd);
        padding[1] = 0;
        padding[3] = 0;
        return padding;
    }

    /**
     * 获取pad或wear item宽度
     *
     * @param gridNum  目标网格数
     * @param position 当前卡片位置 (第几张卡片)
     */
    public static float getContentItemWidth(Context context, int gridNum, int position) {
        if (context == null) {
            return 0;
        }
        if (gridNum <= 0) {
            return 0;
        }
        if (gridNum - 1 < 0) {
            return 0;
        }
        float[] featureParam = new float[] {0, 0};
        String screenSize = getScreenSizeClass(context);
        if (TextUtils.isEmpty(screenSize)) {
            return 0;
        }
        // item 间距
        int margin = getGridMargin(position);
        if (margin == 0) {
            return 0;
        }
        // Only pad_land, pad_port, normal and pad_land_magic have parameters; pad_small keeps {0,
        // 0} and so returns 0.
        if (TextUtils.equals(SCREEN_CLASS_PAD_LAND, screenSize)) {
            featureParam = getLandPadParam(context, position, gridNum, margin);
        } else if (TextUtils.equals(SCREEN_CLASS_PAD_PORT, screenSize)) {
            featureParam = getPortPadParam(context, position, gridNum, margin);
        } else if (TextUtils.equals(SCREEN_CLASS_NORMAL, screenSize)
            || TextUtils.equals(SCREEN_CLASS_PAD_LAND_MAGIC, screenSize)) {
            featureParam = getWatchParam(context, position, gridNum, margin);
        }
        if (featureParam[0] == 0 || featureParam[1] == 0) {
            return 0;
        }
        // Item width is screen dp, minus the left navigation and left card widths (converted from
        // px), minus the start margin and the space of the unused columns.
        int leftNavi = pxToDp(context, WindowHelper.getInstance().leftNaviWidth);
        int leftCard = pxToDp(context, WindowHelper.Holder.INSTANCE.leftCardWidth);
        float itemWidth = getScreenWidthDp(context) - leftNavi - leftCard
            - featureParam[0] - featureParam[1];
        return itemWidth;
    }

    private static float[] getLandPadParam(Context context, int index, int gridNum, int margin) {
        int marginStart = getPadMarginLand(index);
        int allMargin = 12;
        // Returns zeros when gridNum exceeds 12, which makes getContentItemWidth return 0.
        if (gridNum - 1 >= allMargin) {
            return new float[] {0, 0};
        }
        // Example: 1200 dp at position 0 (start 24, gap 24). The gaps total 11*24=264, each column
        // is (1200-48-264)/12=74, and a column plus gap is 98. For gridNum 8 the second value is
        // 24+4*98=416.
        float itemGapSum = (allMargin - 1) * margin;
        float itemWidthSum = (getScreenWidthDp(context) - 2 * marginStart) - itemGapSum;
        float itemWidthAverage = itemWidthSum / allMargin;
        float itemWidth = itemWidthAverage + margin;
        float[] featureParam = new float[] {
            marginStart,
            marginStart + (allMargin - gridNum) * itemWidth
        };
        return featureParam;
    }

    private static float[] getPortPadParam(Context context, int index, int gridNum, int margin) {
        int marginStart = getPadMarginPort(index);
        int allMargin = 8;
        if (gridNum - 1 >= allMargin) {
            return new float[] {0, 0};
        }
        // Same formula over 8 columns with portrait start margins; gridNum above 8 gives zeros.
        float itemGapSum = (allMargin - 1) * margin;
        float itemWidthSum = (getScreenWidthDp(context) - 2 * marginStart) - itemGapSum;
        float itemWidthAverage = itemWidthSum / allMargin;
        float itemWidth = itemWidthAverage + margin;
        float[] featureParam = new float[] {
            marginStart,
            marginStart + (allMargin - gridNum) * itemWidth
        };
        return featureParam;
    }

    private static float[] getWatchParam(Context context, int index, int gridNum, int margin) {
        int marginStart = 0;
        int allMargin = 4;
        // Start margins are 24, 24 and 12 for positions 0 to 2, and 0 otherwise. For position 3
        // the zero start makes getContentItemWidth return 0, even though getGridMargin gives it a
        // gap of 24.
        switch (index) {
            case 0:
                marginStart = 24;
                break;
            case 1:
                marginStart = 24;
                break;
            case 2:
                marginStart = 12;
                break;
            default:
                break;
        }
        // Four columns; gridNum above 4 gives zeros.
        if (gridNum - 1 >= allMargin) {
            return new float[] {0, 0};
        }
        float itemGapSum = (allMargin - 1) * margin;
        float itemWidthSum = (getScreenWidthDp(context) - 2 * marginStart) - itemGapSum;
        float itemWidthAverage = itemWidthSum / allMargin;
        float itemWidth = itemWidthAverage + margin;
        float[] featureParam = new float[] {
            marginStart,
            marginStart + (allMargin - gridNum) * itemWidth
        };
        return featureParam;
    }

    /**
     * 判断是否为折叠那
     */
    public static boolean isFoldableDevice() {
        String isFoldable = SystemPropertyUtil.get("ro.config.hw_fold_disp",
            "unknown");
        // Any property value other than the "unknown" default counts as foldable.
        if (TextUtils.equals(isFoldable, "unknown")) {
            return false;
        }
        return true;
    }

    /**
     * Gap between columns by position: 24 for 0 and 3, 12 for 1 and 2, and 0 otherwise, which
     * makes getContentItemWidth return 0.
     */
    public static int getGridMargin(int index) {
        int margin = 0;
        switch (index) {
            case 0:
                margin = 24;
                break;
            case 1:
                margin = 12;
                break;
            case 2:
                margin = 12;
                break;
            case 3:
                margin = 24;
                break;
            default:
                break;
        }
        return margin;
    }

    /**
     * get pad landscape item margin
     *
     * @param position view is At position
     * @return int margin value
     */
    public static int getPadMarginLand(int position) {
        // Start margin 24, except 12 at position 2, and 0 outside 0 to 3; getPadMarginPort uses
        // the same table.
        int marginStart = 0;
        if (position == 0) {
            marginStart = 24;
        } else if (position == 1) {
            marginStart = 24;
        } else if (position == 2) {
            marginStart = 12;
        } else if (position == 3) {
            marginStart = 24;
        }
        return marginStart;
    }

    /**
     * get pad portrait item margin
     *
     * @param position view is At position
     * @return int margin value
     */
    public static int getPadMarginPort(int position) {
        int marginStart = 0;
        if (position == 0) {
            marginStart = 24;
        } else if (position == 1) {
            marginStart = 24;
        } else if (position == 2) {
            marginStart = 12;
        } else if (position == 3) {
            marginStart = 24;
        }
        return marginStart;
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        // Unwraps ContextWrapper chains recursively until it finds a FragmentActivity; any other
        // context at the end gives null.
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else {
            if (context instanceof ContextWrapper) {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                return getFragmentActivity(baseContext);
            }
        }
        return null;
    }
}
