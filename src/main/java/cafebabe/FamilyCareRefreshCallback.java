package cafebabe;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * Pull-to-refresh of the family care page: while the card list is at its top and no load runs,
 * a pull loads the shown day again; the load's answer ends the animation.
 */
public class FamilyCareRefreshCallback implements HwSwipeRefreshLayout.Callback {
    public final FamilyCareMainActivity activity;

    public FamilyCareRefreshCallback(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return !activity.isLoading && (activity.cardList == null || !activity.cardList.canScrollVertically(-1));
    }

    @Override
    public void onRefreshStart() {
        activity.loadData(true);
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public boolean needToWait() {
        return true;
    }
}
