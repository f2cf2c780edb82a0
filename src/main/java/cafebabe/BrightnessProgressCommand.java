package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;
import com.huawei.smarthome.homecommon.ui.view.VoiceProgress;

import java.util.HashMap;

/**
 * Brightness slider of the Nimova lamp: the slider works in percent and the device in 0..255, so
 * the value is scaled back before it is sent (the reverse of the page's status handling).
 */
public class BrightnessProgressCommand implements VoiceProgress.ProgressCommand {
    public final NimovaLampActivity activity;

    public BrightnessProgressCommand(NimovaLampActivity activity) {
        this.activity = activity;
    }

    @Override // com.huawei.smarthome.homecommon.ui.view.VoiceProgress.ProgressCommand
    public void onProgressChanged(int progress) {
        this.activity.brightnessValueText.setText(progress + "%");
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("brightness", Math.round(progress * 255 / 100.0f));
        this.activity.sendControlCommand("brightness", map);
    }
}
