package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.adapter.MotionIndicatorAdapter;

/**
 * Tap on a room of the family-care details page's indicator list: shows that room's page of the pager.
 */
public class MotionIndicatorAdapterListener implements MotionIndicatorAdapter.IndicatorClickListener {
    private final FamilyCareMotionDetailsActivity activity;

    public MotionIndicatorAdapterListener(FamilyCareMotionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndicatorClick(int position) {
        FamilyCareMotionDetailsActivity.scrollToPage(activity, position);
    }
}
