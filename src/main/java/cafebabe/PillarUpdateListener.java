package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.view.device.FrequencyView;

/**
 * Moves one bar of a frequency view with its animator: the animated 0..1 value becomes the bar's
 * scale and the view is drawn again.
 */
public class PillarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final FrequencyView view;
    private final int pillarPosition;

    public PillarUpdateListener(FrequencyView view, int pillarPosition) {
        this.view = view;
        this.pillarPosition = pillarPosition;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        if (value instanceof Float && view.mScales != null && pillarPosition < view.mScales.length) {
            view.mScales[pillarPosition] = (Float) value;
            view.invalidate();
        }
    }
}
