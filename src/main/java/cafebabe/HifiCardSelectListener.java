package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixSoundEffectActivity;

/**
 * HiFi card of the speaker's sound effects: selects acoustics mode 0 (HiFi); tapping the card
 * already selected sends nothing.
 */
public class HifiCardSelectListener implements View.OnClickListener {
    public final PhoenixSoundEffectActivity activity;

    public HifiCardSelectListener(PhoenixSoundEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isRepeatedClick() || activity.acousticsMode == 0) {
            return;
        }
        PhoenixSoundEffectActivity.changeSetting(activity, "acousticsMode", 0);
    }
}
