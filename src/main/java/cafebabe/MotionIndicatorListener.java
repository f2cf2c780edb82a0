package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.view.FamilyCareViewPagerIndicator;

/**
 * End of a drag on the family-care details page's pager indicator: selects the room of the page the
 * pager is on in the indicator list and scrolls the list to it.
 */
public class MotionIndicatorListener implements FamilyCareViewPagerIndicator.FlingCallback {
    private final FamilyCareMotionDetailsActivity activity;

    public MotionIndicatorListener(FamilyCareMotionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFling(int position) {
        if (activity.indicatorAdapter != null) {
            activity.indicatorAdapter.selectedIndex = position;
            activity.indicatorAdapter.notifyDataSetChanged();
        }
        if (activity.layoutManager != null) {
            activity.layoutManager.scrollToPosition(position);
        }
    }
}
