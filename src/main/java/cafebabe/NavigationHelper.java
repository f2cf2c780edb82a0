package cafebabe;

import android.content.Context;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the system navigation bar is hidden, and the pages told when it is hidden or shown
 * again (watched through the "navigationbar_is_min" setting).
 */
public class NavigationHelper {
    private static final String TAG = "NavigationHelper";
    private static final String NAVIGATION_BAR_IS_MIN = "navigationbar_is_min";
    private static final String FORCE_FSG_NAVIGATION_BAR = "force_fsg_nav_bar";
    private static final int NOT_SET = Integer.MIN_VALUE;

    private static volatile NavigationHelper instance;

    public final List<HomeStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A page told when the navigation bar is hidden and when it shows up again.
     */
    public interface HomeStateListener {
        void onShowUp();

        void onHide();
    }

    private NavigationHelper() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return;
        }
        context.getContentResolver().registerContentObserver(Settings.Global.getUriFor(NAVIGATION_BAR_IS_MIN), true,
            new ContentObserver(null) {
                @Override
                public void onChange(boolean selfChange) {
                    boolean isHidden = isNavigationBarHidden();
                    for (HomeStateListener listener : listeners) {
                        if (isHidden) {
                            listener.onHide();
                        } else {
                            listener.onShowUp();
                        }
                    }
                    // The pages that register with the activity stack manager wait for the same change.
                    for (ActivityStackManager.HomeStateListener listener
                        : ActivityStackManager.getInstance().homeStateListeners) {
                        if (isHidden) {
                            listener.onHide();
                        } else {
                            listener.onShowUp();
                        }
                    }
                }
            });
    }

    public static NavigationHelper getInstance() {
        if (instance == null) {
            synchronized (NavigationHelper.class) {
                if (instance == null) {
                    instance = new NavigationHelper();
                }
            }
        }
        return instance;
    }

    public void addHomeStateListener(HomeStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The setting decides; where the phone has no such setting, the bar counts as hidden when the
     * usable screen is as tall as the real one.
     */
    public boolean isNavigationBarHidden() {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return false;
        }
        int value = Settings.Global.getInt(context.getContentResolver(), NAVIGATION_BAR_IS_MIN, NOT_SET);
        if (value == NOT_SET) {
            value = Settings.Secure.getInt(context.getContentResolver(), NAVIGATION_BAR_IS_MIN, NOT_SET);
        }
        boolean isHidden = value == NOT_SET ? isHiddenByWindowSize(context) : value != 0;
        Logger2.info(true, TAG, new Object[] {"navigation bar hidden: ", isHidden});
        return isHidden;
    }

    public boolean isNavigationHidden() {
        return isNavigationBarHidden();
    }

    /**
     * On a pad the bar is judged by the window size alone.
     */
    public boolean isNavigationBarHiddenOnPad() {
        Context context = AppContextHelper.getAppContext();
        return context != null && isHiddenByWindowSize(context);
    }

    private static boolean isHiddenByWindowSize(Context context) {
        Object service = context.getSystemService(Context.WINDOW_SERVICE);
        if (!(service instanceof WindowManager)) {
            return false;
        }
        Display display = ((WindowManager) service).getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        display.getMetrics(metrics);
        return realMetrics.heightPixels == metrics.heightPixels;
    }

    /**
     * The height the system gives its navigation bar, in pixels (0 if it has none).
     */
    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /**
     * Whether a full-screen gesture line takes the place of the hidden bar.
     */
    public static class GestureLineChecker {
        public static final GestureLineChecker INSTANCE = new GestureLineChecker();

        private static final int GESTURE_LINE_HEIGHT = 44;

        public boolean isGestureLineOpened(int height) {
            Context context = AppContextHelper.getAppContext();
            if (context == null || !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                return false;
            }
            return Settings.Global.getInt(context.getContentResolver(), FORCE_FSG_NAVIGATION_BAR, 0) != 0
                && height <= GESTURE_LINE_HEIGHT;
        }
    }
}
