/*
 * Handles touches on the circular bass-weight control of the sound effect page. While the finger
 * is down or moving inside the arc, the view follows it and the weight label is hidden. On
 * release, the label shows the formatted value and the weight is sent through the page's
 * applySetting.
 */
package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixSoundEffectActivity;
import com.huawei.app.devicecontrol.view.custom.SoundCircleProgressView;

/**
 * 圆环调节音效低音权重触摸监听器
 *
 */
public class SoundCircleTouchListener implements View.OnTouchListener {
    /**
     * 缓存包含监听器的Activity对象
     */
    public final PhoenixSoundEffectActivity activity;

    /**
     * 构造
     *
     * @param activity activity
     */
    public SoundCircleTouchListener(PhoenixSoundEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null) {
            // A null event is not consumed.
            return false;
        }

        // Every non-null event is consumed, so the view keeps receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Points outside the arc are consumed but ignored, so the value and the label stay
                // as they were.
                if (!this.activity.soundProgressView.isPointInArc(event.getX(), event.getY())) {
                    return true;
                }

                // 滑动状态为true
                this.activity.soundProgressView.setChanging(true);
                this.activity.soundProgressView.setValues(event);

                // 开启滑动的时候隐藏该TextView
                this.activity.bassWeightText.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_UP:
                // 滑动状态为false
                this.activity.soundProgressView.setChanging(false);
                this.activity.soundProgressView.setValues(event);

                // 放开的时候显示该TextView
                this.activity.bassWeightText.setVisibility(View.VISIBLE);
                SoundCircleProgressView progressView = this.activity.soundProgressView;
                String bassWeightStr = progressView.formatValue(progressView.getProgress());

                // 显示TextView上的权重值
                this.activity.bassWeightText.setText(bassWeightStr);
                // 权重值需要加上6
                int weight = this.activity.soundProgressView.getProgress() + 6;
                AppLogger.info(true, PhoenixSoundEffectActivity.TAG,
                    new Object[]{"action_up bassWeight = ", weight});

                // 滑动完成下发权重值
                this.activity.applySetting("bassWeight", weight);
                return true;
            // Other actions, such as ACTION_CANCEL, hide the label and send nothing, and they
            // leave the changing flag as it was.
            default:
                // 其余状态隐藏该TextView
                this.activity.bassWeightText.setVisibility(View.GONE);
                break;
        }
        return true;
    }
}
