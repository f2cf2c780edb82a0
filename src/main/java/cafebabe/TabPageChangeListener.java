/*
 * Forwards the settled page of the cast settings pager to
 * PhoenixUpnpSettingsActivity.dispatchTabSelection with its position. Scroll offsets and scroll
 * state changes are ignored.
 */
package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixUpnpSettingsActivity;

/**
 * Pager of the speaker's cast settings: the page shown highlights its tab.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PhoenixUpnpSettingsActivity activity;

    public TabPageChangeListener(PhoenixUpnpSettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Partial swipes do not move the tab highlight.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        PhoenixUpnpSettingsActivity.dispatchTabSelection(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
