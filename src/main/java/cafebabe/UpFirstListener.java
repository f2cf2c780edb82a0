/*
 * On each frame, the animator's current value becomes the progress of the page's
 * clothesHangerView.
 */
package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.activity.devices.DeviceClothesHangerActivity;

/**
 * Moves the clothes hanger view along with the looping up animation.
 */
public class UpFirstListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeviceClothesHangerActivity activity;

    public UpFirstListener(DeviceClothesHangerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A null animator is ignored, so the frame passes with no change.
        if (animation == null) {
            return;
        }
        Object object = animation.getAnimatedValue();
        // Only Integer values are applied, so a frame value of 40 sets progress 40; any other
        // value type leaves the view unchanged.
        if (object instanceof Integer) {
            activity.clothesHangerView.setProgress((int) object);
        }
    }
}
