package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * App bar of the family care page: back acts as the page's back key.
 */
public class FamilyCareMainAppBarListener extends HwAppBar.AppBarListener {
    public final FamilyCareMainActivity activity;

    public FamilyCareMainAppBarListener(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
