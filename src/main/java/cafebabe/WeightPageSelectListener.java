package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightActivity;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;

/**
 * 页面扫动监听回调
 *
 */
public class WeightPageSelectListener implements CustomGallery.OnPageSelectedListener {
    /**
     * Receives the gallery's page changes for the body weight screen.
     */
    public final DeviceBodyWeightActivity activity;

    public WeightPageSelectListener(DeviceBodyWeightActivity deviceBodyWeightActivity) {
        this.activity = deviceBodyWeightActivity;
    }

    @Override // com.huawei.app.devicecontrol.view.custom.CustomGallery.OnPageSelectedListener
    public void onPageSelected(int i) {
        // The tag is read but unused; the only effect is recording the chosen head on the edited user.
        String tag = DeviceBodyWeightActivity.TAG;
        // Keeps the user's head index in step with the selected gallery page.
        this.activity.editUser.setHeadIndex(i);
    }
}
