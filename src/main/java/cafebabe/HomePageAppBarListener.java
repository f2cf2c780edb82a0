package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareHomePageActivity;

/**
 * App bar of the family care home page: back closes the page.
 */
public class HomePageAppBarListener extends HwAppBar.AppBarListener {
    public final FamilyCareHomePageActivity activity;

    public HomePageAppBarListener(FamilyCareHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
