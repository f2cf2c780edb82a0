package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.LaboratoryMainActivity;

/**
 * App bar of the laboratory page: back closes the page.
 */
public class MainAppBarListener extends HwAppBar.AppBarListener {
    public final LaboratoryMainActivity activity;

    public MainAppBarListener(LaboratoryMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }
}
