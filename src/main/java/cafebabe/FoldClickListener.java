package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceReadingLampNativeActivity;

/**
 * Fold arrow of the reading lamp page: shows or hides the folded settings area, the arrow
 * pointing the way the next tap goes.
 */
public class FoldClickListener implements View.OnClickListener {
    public final DeviceReadingLampNativeActivity activity;

    public FoldClickListener(DeviceReadingLampNativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean isFolded = activity.foldLayout.getVisibility() != View.VISIBLE;
        activity.foldLayout.setVisibility(isFolded ? View.VISIBLE : View.GONE);
        activity.foldImage.setRotation(isFolded ? 180f : 0f);
    }
}
