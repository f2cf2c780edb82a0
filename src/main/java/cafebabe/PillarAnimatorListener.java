package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.app.devicecontrol.view.device.FrequencyView;

/**
 * At each repeat of a bar's animator the bar of the frequency view turns round and gets a new
 * travel.
 */
public class PillarAnimatorListener extends AnimatorListenerAdapter {
    private final FrequencyView view;
    private final int pillarPosition;

    public PillarAnimatorListener(FrequencyView view, int pillarPosition) {
        this.view = view;
        this.pillarPosition = pillarPosition;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (view.pillars != null && pillarPosition < view.pillars.length) {
            FrequencyView.updatePillar(view, pillarPosition);
        }
    }
}
