package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.laboratory.activity.FamilyCareMotionDetailsActivity;
import com.huawei.smarthome.laboratory.view.DeviceListPopupWindow;

/**
 * App bar of the family care motion page: back acts as the page's back key; the "more" icon opens
 * the page's menu, which leads to the owned device list.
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

    @Override
    public void onOkClick() {
        new DeviceListPopupWindow(activity).showAsDropDown(activity.appBar.getRightImageView());
    }
}
