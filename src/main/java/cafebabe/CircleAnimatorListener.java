package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.huawei.app.devicecontrol.view.device.SweepRobotCircleView;

/**
 * When the consumable ring's animation ends, the view drops the animation's listeners.
 */
public class CircleAnimatorListener extends AnimatorListenerAdapter {
    private final SweepRobotCircleView view;

    public CircleAnimatorListener(SweepRobotCircleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.handler != null) {
            view.handler.sendEmptyMessage(0);
        }
    }
}
