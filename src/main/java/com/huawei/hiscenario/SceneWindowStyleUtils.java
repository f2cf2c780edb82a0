package com.huawei.hiscenario;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.hiscenario.common.util.AppContext;

/**
 * Window and colour styling of the scene screens: status bar, window background, screen sizes
 * and the rounded modal/dialog content.
 */
public final class SceneWindowStyleUtils {
    /**
     * Blurred snapshot of the page under a modal screen; the modal screens draw it when set.
     */
    public static Bitmap blurBitmap;

    private static final int BUBBLE_TEXT_COLOR_LIGHT = 0xE6000000;

    private static final int BUBBLE_TEXT_COLOR_DARK = 0xE6FFFFFF;

    private static volatile SceneWindowStyleUtils sInstance;

    private Context mContext;

    private SceneWindowStyleUtils() {
    }

    public static SceneWindowStyleUtils getInstance() {
        if (sInstance == null) {
            synchronized (SceneWindowStyleUtils.class) {
                if (sInstance == null) {
                    sInstance = new SceneWindowStyleUtils();
                }
            }
        }
        return sInstance;
    }

    public static void init() {
        getInstance();
    }

    public static void initInstance() {
        getInstance();
    }

    public static void prepare() {
        getInstance();
    }

    public static void init(Context context) {
        initContext(context);
    }

    public static void initActivity(Activity activity) {
        initContext(activity);
    }

    public static void initActivityColors(Activity activity) {
        initContext(activity);
    }

    public static void initContext(Context context) {
        if (context != null) {
            getInstance().mContext = context.getApplicationContext();
        }
    }

    private Context context() {
        return mContext != null ? mContext : AppContext.getContext();
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return com.huawei.hiscenario.multiscreen.DensityUtils.getScreenWidthPx(context);
    }

    public static int getScreenHeight(Context context) {
        return com.huawei.hiscenario.multiscreen.DensityUtils.getScreenHeightPx(context);
    }

    /**
     * Height of the app area below the status bar.
     */
    public static int getDisplayHeight(Context context) {
        return metrics(context).heightPixels - getInstance().getStatusBarHeight();
    }

    public int getWidthInPx(Context context) {
        return getScreenWidth(context);
    }

    public int getHeightInPx(Context context) {
        return getScreenHeight(context);
    }

    /**
     * Full height of the display, system bars included.
     */
    public int getRawHeightInPx(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return getScreenHeight(context);
        }
        DisplayMetrics realMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
        return realMetrics.heightPixels;
    }

    public static int parseColor(String color) {
        return getColorByName(color);
    }

    /**
     * A colour from "#RRGGBB"/"#AARRGGBB", or the named bubble text colour of the current theme.
     */
    public static int getColorByName(String name) {
        if ("BUBBLE_TEXT_COLOR".equals(name)) {
            return getInstance().isDarkMode() ? BUBBLE_TEXT_COLOR_DARK : BUBBLE_TEXT_COLOR_LIGHT;
        }
        return Color.parseColor(name);
    }

    public boolean isDarkMode() {
        Context context = context();
        if (context == null) {
            return false;
        }
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public int getStatusBarHeight() {
        Context context = context();
        if (context == null) {
            return 0;
        }
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public int getTopMarginHeight() {
        return getStatusBarHeight();
    }

    public int getToolbarTopMargin() {
        return getStatusBarHeight();
    }

    /**
     * Top of a modal card: below the status bar and a toolbar's height of free space.
     */
    public int getModalTopOffset() {
        return getStatusBarHeight() + ScenarioUtils.dpToPx(56.0F);
    }

    public int getModalTopMargin() {
        return getModalTopOffset();
    }

    /**
     * Status bar colour, with dark icons on a light colour and light icons on a dark one.
     */
    public void setStatusBarColor(int color, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarTheme(activity, isLightColor(color));
    }

    public void applyStatusBarColor(int color, Activity activity) {
        setStatusBarColor(color, activity);
    }

    /**
     * Status bar and navigation bar take the colour, and the window background too.
     */
    public void applyColor(int color, Activity activity) {
        setStatusBarColor(color, activity);
        Window window = activity.getWindow();
        window.setNavigationBarColor(color);
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public void applyWindowColor(int color, Activity activity) {
        applyColor(color, activity);
    }

    public void applyBackgroundColor(int color, Activity activity) {
        applyColor(color, activity);
    }

    public void setBackgroundColor(int color, Activity activity) {
        applyColor(color, activity);
    }

    public void setActivityBackgroundColor(int color, Activity activity) {
        applyColor(color, activity);
    }

    public void update(int color, Activity activity) {
        applyColor(color, activity);
    }

    /**
     * Dark status bar icons when {@code isDarkIcons}, light ones otherwise.
     */
    public void setStatusBarTheme(Activity activity, boolean isDarkIcons) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isDarkIcons && !isDarkMode()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Content drawn under a transparent status bar.
     */
    public void setupImmersive(Activity activity, boolean isScreenNormal) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarTheme(activity, isScreenNormal);
    }

    /**
     * A normal screen gets an immersive status bar; a large screen shows its page as a modal over
     * a translucent window.
     */
    public void applyScreenStyle(Activity activity, boolean isScreenNormal) {
        if (isScreenNormal) {
            setupImmersive(activity, true);
        } else {
            applyToolbarLayout(activity);
        }
    }

    /**
     * Large-screen layout: transparent status bar over a dimmed window.
     */
    public void applyToolbarLayout(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarTheme(activity, false);
    }

    public void setupModalContent(View view) {
        applyRoundedCorners(view, ScenarioUtils.dpToPx(16.0F));
    }

    /**
     * Clips the view to rounded corners of the given radius (px).
     */
    public void applyRoundedCorners(View view, final int radius) {
        if (view == null) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlineView, Outline outline) {
                outline.setRoundRect(0, 0, outlineView.getWidth(), outlineView.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    public void applyBackground(View view, int radius) {
        applyRoundedCorners(view, radius);
    }

    /**
     * Bottom padding of the given size (px), keeping the other paddings.
     */
    public void applyViewPadding(View view, int padding) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
        }
    }

    public static void setDialogBackgroundColor(Dialog dialog, int color) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setNavigationBarColor(color);
        }
    }

    private static boolean isLightColor(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
