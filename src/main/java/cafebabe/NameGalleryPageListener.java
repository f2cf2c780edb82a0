package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;

/**
 * Head picture gallery of the name dialog: the selected page becomes the head of the user being
 * edited.
 */
public class NameGalleryPageListener implements CustomGallery.OnPageSelectedListener {
    public final DeviceBodyWeightEditActivity activity;

    public NameGalleryPageListener(DeviceBodyWeightEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.userData.setHeadIndex(position);
    }
}
