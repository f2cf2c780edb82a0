package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger picture down to the bottom as the fast lowering animation runs.
 */
public class DryingProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeviceClothesHangerActivity activity;

    public DryingProgressListener(DeviceClothesHangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation == null) {
            return;
        }
        Object value = animation.getAnimatedValue();
        if (value instanceof Integer) {
            activity.clothesHangerView.setProgress((int) value);
        }
    }
}
