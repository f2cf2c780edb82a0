package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixSoundEffectActivity;

/**
 * Vocal card of the speaker's sound effects: selects acoustics mode 1 (vocal); tapping the card
 * already selected sends nothing.
 */
public class VocalCardSelectListener implements View.OnClickListener {
    public final PhoenixSoundEffectActivity activity;

    public VocalCardSelectListener(PhoenixSoundEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isRepeatedClick() || activity.acousticsMode == 1) {
            return;
        }
        PhoenixSoundEffectActivity.changeSetting(activity, "acousticsMode", 1);
    }
}
