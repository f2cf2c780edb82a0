package cafebabe;

import com.google.android.material.tabs.TabLayout;
import com.huawei.app.devicecontrol.activity.devices.light.LampDataActivity;

/**
 * The day-range tabs of the lamp study data page: a selected tab shows the chart of its range.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final LampDataActivity activity;

    public TabSelectedListener(LampDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        LampDataActivity.showChartForTab(activity, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
