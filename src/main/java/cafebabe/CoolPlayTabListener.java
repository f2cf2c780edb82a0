package cafebabe;

import com.google.android.material.tabs.TabLayout;
import com.huawei.app.devicecontrol.activity.devices.purifier.HistoryDataActivity;

/**
 * The clean-air (CADR) tabs of the purifier history page: tabs 0..3 show the last 7, 30, 60 or
 * 90 days of the air points.
 */
public class CoolPlayTabListener implements TabLayout.OnTabSelectedListener {
    private static final int[] DAY_COUNTS = {7, 30, 60, 90};

    public final HistoryDataActivity activity;

    public CoolPlayTabListener(HistoryDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateChart(activity.airPoints, DAY_COUNTS[tab.getPosition()], true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
