package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;

/**
 * App bar of the family care motion page: back acts as the page's back key.
 */
public class FamilyCareMotionAppBarListener extends HwAppBar.AppBarListener {
    public final FamilyCareMotionDetailsActivity activity;

    public FamilyCareMotionAppBarListener(FamilyCareMotionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
