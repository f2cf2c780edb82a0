package cafebabe;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.VoiceProgress;

/**
 * Dragging the thumb of a voice progress bar: the thumb follows the finger along the bar, the bar
 * shows the matching percent, and the progress command hears the new progress when the finger is
 * lifted.
 */
public class ProgressTouchListener implements View.OnTouchListener {
    public final VoiceProgress voiceProgress;

    public ProgressTouchListener(VoiceProgress voiceProgress) {
        this.voiceProgress = voiceProgress;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null || voiceProgress.horizontalProgress == null) {
            return false;
        }
        int[] barLocation = new int[2];
        voiceProgress.horizontalProgress.getLocationOnScreen(barLocation);
        float x = voiceProgress.clampX(event.getRawX() - barLocation[0]);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                voiceProgress.circleProgress.setX((int) x);
                voiceProgress.updateProgress(voiceProgress.toPercent(x));
                return true;
            case MotionEvent.ACTION_UP:
                voiceProgress.circleProgress.setX((int) x);
                voiceProgress.updateProgress(voiceProgress.toPercent(x));
                if (voiceProgress.progressCommand != null) {
                    voiceProgress.progressCommand.onProgressChanged(voiceProgress.progress);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }
}
