package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightUserManagerActivity;
import com.huawei.app.devicecontrol.view.custom.CustomGallery;

/**
 * Head picture gallery of the body scale's user page: the selected page becomes the head of the
 * user being edited.
 */
public class GalleryPageListener implements CustomGallery.OnPageSelectedListener {
    public final DeviceBodyWeightUserManagerActivity activity;

    public GalleryPageListener(DeviceBodyWeightUserManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mUser.setHeadIndex(position);
    }
}
