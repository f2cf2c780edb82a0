package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;

/**
 * Delayed page switch of the family-care motion details page: shows the given page of its pager.
 */
public class ScrollToPageRunnable implements Runnable {
    public final FamilyCareMotionDetailsActivity activity;

    public final int page;

    public ScrollToPageRunnable(FamilyCareMotionDetailsActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void run() {
        if (activity.viewPager != null) {
            activity.viewPager.setCurrentItem(page);
        }
    }
}
