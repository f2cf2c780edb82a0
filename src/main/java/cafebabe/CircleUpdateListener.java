package cafebabe;

import android.animation.ValueAnimator;

import com.huawei.app.devicecontrol.view.device.SweepRobotCircleView;

/**
 * Moves the consumable ring's progress toward its target as the animation runs, and has the
 * view redrawn.
 */
public class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final SweepRobotCircleView view;

    public CircleUpdateListener(SweepRobotCircleView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = view.aimPercent * animation.getAnimatedFraction();
        if (view.handler != null) {
            view.handler.sendEmptyMessage(1);
        }
    }
}
