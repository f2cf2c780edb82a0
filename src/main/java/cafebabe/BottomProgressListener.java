/*
 * Passes each frame of a ValueAnimator to the clothes hanger page, setting the progress of its
 * hanger view to the animator's current value.
 */
package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger picture up to the top as the rise animation runs.
 */
public class BottomProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeviceClothesHangerActivity activity;

    public BottomProgressListener(DeviceClothesHangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (animation == null) {
            return;
        }
        Object value = animation.getAnimatedValue();
        // Only Integer values are applied; an animator built with float values would leave the
        // view unchanged.
        if (value instanceof Integer) {
            activity.clothesHangerView.setProgress((int) value);
        }
    }
}
