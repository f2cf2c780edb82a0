/*
 * Handles taps in the main page's bottom bar. Picking a new tab logs it, stores its index in the
 * activity's currentTab, shows it through switchTab, then passes it to MainActivity.onTabSelected.
 * Unselecting or reselecting a tab does nothing.
 */
package cafebabe;

import android.view.MenuItem;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

/**
 * Switches the main page to the tab picked in the bottom bar.
 */
public class MainBottomNavListener implements HwBottomNavigationView.BottomNavListener {
    private static final String TAG = "MainBottomNavListener";

    public final MainActivity activity;

    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBottomNavItemSelected(MenuItem item, int index) {
        AppLogger.info(true, TAG, "tab selected ", index);
        // currentTab is set before switchTab runs, so anything reading it during the switch
        // already sees the new index.
        activity.currentTab = index;
        activity.switchTab(index);
        MainActivity.onTabSelected(activity, index);
    }

    @Override
    public void onBottomNavItemUnselected(MenuItem item, int index) {
    }

    @Override
    public void onBottomNavItemReselected(MenuItem item, int index) {
    }
}
