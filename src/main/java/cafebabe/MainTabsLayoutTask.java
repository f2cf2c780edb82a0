/*
 * Collects up to five child views of the activity's bottom navigation, hands the ones at indexes
 * 1, 0 and 3 to the user guide, then marks the guide as shown.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.MainActivity;

/**
 * main tabs task
 */
public class MainTabsLayoutTask implements Runnable {
    public final MainActivity activity;

    public MainTabsLayoutTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int maxTabIndex = 5;
        View[] views = new View[maxTabIndex];
        for (int i = 0; i < activity.bottomNavigation.getChildCount() && i < maxTabIndex; i++) {
            views[i] = activity.bottomNavigation.getChildAt(i);
        }
        // Slots beyond the navigation's child count stay null.
        activity.userGuide.showGuide(views[1],
            views[0], views[3]);
        activity.userGuide.isGuideShown = true;
    }
}
