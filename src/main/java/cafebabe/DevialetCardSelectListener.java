package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.phoenixspeaker.PhoenixSoundEffectActivity;

/**
 * Devialet card of the speaker's sound effects: selects acoustics mode 3 (Devialet); tapping the
 * card already selected sends nothing.
 */
public class DevialetCardSelectListener implements View.OnClickListener {
    public final PhoenixSoundEffectActivity activity;

    public DevialetCardSelectListener(PhoenixSoundEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ViewHelper.isRepeatedClick() || activity.acousticsMode == 3) {
            return;
        }
        PhoenixSoundEffectActivity.changeSetting(activity, "acousticsMode", 3);
    }
}
