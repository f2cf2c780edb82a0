package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.app.devicecontrol.activity.devices.aispeaker.SmartSpeakerDlnaActivity;

/**
 * Keeps the speaker cast page's tab labels (one-hop / DLNA) on the page the pager shows.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final SmartSpeakerDlnaActivity activity;

    public PageChangeListener(SmartSpeakerDlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        SmartSpeakerDlnaActivity.selectTab(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
