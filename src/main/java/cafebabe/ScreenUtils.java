/*
 * Reads screen, status bar, action bar and navigation bar sizes in pixels, using the application
 * context or the current top activity. When context or resources are missing, display and
 * navigation sizes come back as 0 and the status bar height as -1. getIndicatorHeight converts the
 * status bar height to dp.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * 获取屏幕辅助类。
 */
public class ScreenUtils {

    /**
     * 返回标题栏与状态栏高度之和
     *
     * @param activity activity
     * @return int 功能描述：返回标题栏与状态栏高度之和
     */
    public static int getTopBarHeight(Activity activity) {
        int tobabarHeight = -1;
        if (activity != null && activity.getResources() != null) {
            Resources resources = activity.getResources();
            // The vendor action bar dimension is preferred; when it is absent the theme's
            // actionBarSize attribute is resolved and converted to pixels.
            int resourcesId = resources.getIdentifier("emui_action_bar_default_height", "dimen",
                "androidhwext");

            if (resourcesId != 0) {
                tobabarHeight
                    = resources.getDimensionPixelSize(
                    resources.getIdentifier("emui_action_bar_default_height", "dimen",
                        "androidhwext"));
            } else {
                TypedValue typedValue = new TypedValue();
                activity.getTheme()
                    .resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
                tobabarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,
                    resources.getDisplayMetrics());
            }
        }
        // The status bar height comes from the application context, not from the activity passed
        // in.
        return tobabarHeight + getStatusBarHeight();
    }

    /**
     * 获取系统窗口大小
     *
     * @return 获取系统窗口大小
     */
    public static Point getDisplaySize() {
        Point point = new Point();
        // Without a context, or if the service is not a WindowManager, the point stays 0,0.
        if (AppContextHelper.getAppContext() == null) {
            return point;
        }
        Object windowManager = AppContextHelper.getAppContext().getSystemService("window");
        if (windowManager instanceof WindowManager) {
            WindowManager wm = (WindowManager) windowManager;
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * 获取屏幕宽度
     *
     * @return 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return getDisplaySize().x;
    }

    /**
     * 获取状态栏高度
     *
     * @return 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        return getStatusBarResHeight(AppContextHelper.getAppContext());
    }

    /**
     * 获取底部导航栏高度
     *
     * @return int 功能描述：获取底部导航栏高度
     */
    public static int getNavigationBarHeight() {
        // The navigation bar dimension id is read by reflection from the internal R$dimen class,
        // which is instantiated to read the field; a null field value gives 0.
        try {
            Class<?> amsSystemCls = ReflectUtil.getClassByName("com.android.internal.R$dimen");
            Object localObj = amsSystemCls == null ? null : amsSystemCls.newInstance();
            Object id = ReflectUtil.getFieldValue(amsSystemCls, "navigation_bar_height", localObj);
            Context context = AppContextHelper.getAppContext();
            if (id != null && context != null) {
                Resources resources = context.getResources();
                if (resources == null) {
                    return 0;
                }
                // The field value is parsed from its string form as the resource id.
                return resources.getDimensionPixelSize(Integer.parseInt(id.toString()));
            } else {
                return 0;
            }
        } catch (NumberFormatException e) {
            AppLogger.debug(false, "ke2", "get navibar height NumberFormatException");
        } catch (InstantiationException e) {
            AppLogger.debug(false, "ke2", "get navibar height InstantiationException");
        } catch (IllegalAccessException e) {
            AppLogger.debug(false, "ke2", "get navibar height IllegalAccessException");
        }
        // Only the reflection and parsing failures caught above reach here, giving 0.
        return 0;
    }

    /**
     * 获取状态栏高度
     *
     * @param context 当前activity
     * @return 获取状态栏高度
     */
    public static int getStatusBarResHeight(Context context) {
        if (context == null) {
            return -1;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return -1;
        }
        // Only a positive resource id is used; otherwise -1 signals that the height is unknown.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    /**
     * 获取屏幕高度
     *
     * @return 获取屏幕高度
     */
    public static int getScreenHeight() {
        return getDisplaySize().y;
    }

    public static int getStatusBarHeight(Context context) {
        return getStatusBarResHeight(context);
    }

    /**
     * The top bar height of the activity in front.
     */
    public static int getTopBarHeight() {
        // A missing or cleared top activity reference leads to the null-activity path of
        // getTopBarHeight.
        Activity activity = AppContextHelper.sTopActivity == null ? null : AppContextHelper.sTopActivity.get();
        return getTopBarHeight(activity);
    }

    public static int getDisplayHeight() {
        return getScreenHeight();
    }

    public static int getBottomNavHeight() {
        return getNavigationBarHeight();
    }

    /**
     * The status bar (indicator) height in dp, or -1 when it is unknown.
     */
    public static int getIndicatorHeight() {
        int heightPx = getStatusBarHeight();
        Context context = AppContextHelper.getAppContext();
        // Any unknown piece, including a -1 status bar height, yields -1.
        if (heightPx < 0 || context == null || context.getResources() == null) {
            return -1;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // The pixel height is divided by density and rounded: 63px at density 2.625 gives 24dp.
        return density > 0 ? Math.round(heightPx / density) : -1;
    }
}
