package cafebabe;

import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;

/**
 * Page changes of the family-care details pager (forwarded by its indicator): the page shown
 * becomes the current page, and its room is selected and scrolled to in the indicator list.
 */
public class FamilyCareMotionPageListener implements ViewPager.OnPageChangeListener {
    private final FamilyCareMotionDetailsActivity activity;

    public FamilyCareMotionPageListener(FamilyCareMotionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (activity.indicatorAdapter != null) {
            activity.indicatorAdapter.selectedIndex = position;
            activity.indicatorAdapter.notifyDataSetChanged();
        }
        if (activity.layoutManager != null) {
            activity.layoutManager.scrollToPosition(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
