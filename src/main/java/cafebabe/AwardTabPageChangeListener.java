package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.lottery.activity.MyAwardBaseActivity;

/**
 * Keeps the award page's tab labels on the page the pager shows (the display index is mirrored in
 * RTL layouts).
 */
public class AwardTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyAwardBaseActivity activity;

    public AwardTabPageChangeListener(MyAwardBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTabSelection(activity.getDisplayIndex(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
