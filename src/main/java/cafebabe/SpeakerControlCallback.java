package cafebabe;

import com.huawei.smarthome.mine.SettingsActivity;

/**
 * Result of switching the speaker control setting on the settings page: the settings flavour of
 * SpeakerAuthCallback (success stores the new state, failure turns the switch back).
 */
public class SpeakerControlCallback extends SpeakerAuthCallback {
    public SpeakerControlCallback(SettingsActivity activity, boolean isEnabled) {
        super(activity, isEnabled);
    }
}
