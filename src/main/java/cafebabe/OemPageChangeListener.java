package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

/**
 * Keeps the OEM device page's sub tab on the page the pager shows (tab order = page order).
 */
public class OemPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OemDeviceManageActivity activity;

    public OemPageChangeListener(OemDeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.subTabWidget != null) {
            activity.subTabWidget.setSubTabSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
