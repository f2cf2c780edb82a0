package cafebabe;

import android.view.View;

import java.util.regex.Pattern;

/**
 * Click throttling, network checks and view fades for screens. Most of it is {@link ViewHelper},
 * which it extends; these are the names the callers use and the few checks it lacks.
 */
public class NetworkStateHelper extends ViewHelper {
    /**
     * Set by a page that shows itself on top of the others.
     */
    public static volatile boolean isTopActivity;

    public static boolean isFastClick() {
        return HomeAppUtils.isFastClick();
    }

    public static boolean isFastClick(long interval) {
        return isWithinInterval(interval);
    }

    public static boolean isFastDoubleClick() {
        return isRepeatedClick();
    }

    public static boolean isClickTooFast() {
        return isRepeatedClick();
    }

    public static boolean isUnavailable() {
        return !NetworkUtils.isNetworkConnected(AppContextHelper.getAppContext());
    }

    public static boolean isSafeString(String str, Pattern pattern) {
        return str != null && pattern != null && pattern.matcher(str).matches();
    }

    public static void checkNetworkState(String serviceId, BaseResultCallback callback) {
        requestServiceData(serviceId, callback);
    }

    public static void refresh() {
        preloadScoreData();
    }

    public static void setTopActivity(boolean isTop) {
        isTopActivity = isTop;
    }

    public static void showWithFade(View view, int duration) {
        fadeIn(view, duration);
    }

    public static void hideWithFade(View view, int duration) {
        fadeOut(view, duration);
    }
}
