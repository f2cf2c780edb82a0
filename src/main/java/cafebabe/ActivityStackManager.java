package cafebabe;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity stack under the name most callers use. Its one instance is the one
 * LiveActivityStack keeps, so both names see the same stack.
 */
public class ActivityStackManager extends LiveActivityStack {
    /**
     * Pages told when the app comes to the front or goes to the back.
     */
    public final List<HomeStateListener> homeStateListeners = new CopyOnWriteArrayList<>();

    public final List<HomeStateListener> stateListeners = homeStateListeners;

    public final List<HomeStateListener> listeners = homeStateListeners;

    /**
     * A page told when the system navigation bar is hidden and when it shows up again
     * (NavigationHelper watches the setting).
     */
    public interface HomeStateListener {
        void onShowUp();

        void onHide();
    }

    /**
     * Set by the main page each time its window mode is known.
     */
    public boolean isFullScreen;

    public boolean isNavigationBarHidden() {
        return NavigationHelper.getInstance().isNavigationBarHidden();
    }

    /**
     * Whether a gesture line of this height takes the place of the hidden navigation bar.
     */
    public boolean hasGestureLine(int navigationBarHeight) {
        return NavigationHelper.GestureLineChecker.INSTANCE.isGestureLineOpened(navigationBarHeight);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isNavBarLimited() {
        return isNavigationBarHidden();
    }

    /**
     * A hidden navigation bar's height counts only while the gesture line takes its place.
     */
    public boolean isNavBarHeightValid(int navigationBarHeight) {
        return hasGestureLine(navigationBarHeight);
    }

    /**
     * The color of the navigation bar under a bottom bar of this color: the same color, or
     * transparent while the navigation bar is hidden and the gesture line shows over the page.
     */
    public static int toNavigationBarColor(int bottomBarColor) {
        return getInstance().isNavigationBarHidden() ? Color.TRANSPARENT : bottomBarColor;
    }

    public static ActivityStackManager getInstance() {
        return (ActivityStackManager) LiveActivityStack.getInstance();
    }

    public boolean isStackEmpty() {
        return isActivityStackEmpty();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public boolean isActivityExist(String className) {
        return hasActivity(className);
    }

    /**
     * The topmost stacked activity of this class, or null.
     */
    public Activity getActivityByName(String className) {
        List<Activity> activities = getActivityStackCopy();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && TextUtils.equals(activity.getClass().getName(), className)) {
                return activity;
            }
        }
        return null;
    }

    public Activity getActivityInstance(String className) {
        return getActivityByName(className);
    }

    /**
     * Closes the deep-link page on top of the stack once the page it routes to has been started,
     * as the other deep-link routes do with activity.finish().
     */
    public void onDeepLinkJumped() {
        finishActivity(getCurrentActivity());
    }

    public static final class Holder {
        public static final ActivityStackManager INSTANCE = getInstance();
    }
}
