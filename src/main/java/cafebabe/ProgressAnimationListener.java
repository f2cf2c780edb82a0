/*
 * Registered on a ValueAnimator, it copies each frame's animated value into the voice page's
 * progress bar and writes nothing while the bar is null.
 */
package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;

/**
 * Moves the voice upload's progress bar along the animated percentage.
 */
public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final VoiceActivity activity;

    public ProgressAnimationListener(VoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // A non-Integer value, such as a float animator gives, is skipped rather than cast.
        if (activity.progressBar != null && value instanceof Integer) {
            activity.progressBar.setProgress((Integer) value);
        }
    }
}
