package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;
import com.huawei.smarthome.homecommon.ui.view.VoiceProgress;

import java.util.HashMap;

/**
 * Colour temperature (sunlight) slider of the Nimova lamp: the slider works in percent over
 * 2800..5000 K, so the value is scaled back to kelvin before it is sent (the reverse of the page's
 * "cct" status handling) and shown as e.g. "3900k".
 */
public class SunlightProgressCommand implements VoiceProgress.ProgressCommand {
    private static final int MIN_KELVIN = 2800;

    private static final int KELVIN_SPAN = 2200;

    public final NimovaLampActivity activity;

    public SunlightProgressCommand(NimovaLampActivity activity) {
        this.activity = activity;
    }

    @Override // com.huawei.smarthome.homecommon.ui.view.VoiceProgress.ProgressCommand
    public void onProgressChanged(int progress) {
        int kelvin = MIN_KELVIN + progress * KELVIN_SPAN / 100;
        this.activity.sunlightValueText.setText(kelvin + "k");
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("colorTemperature", kelvin);
        this.activity.sendControlCommand("cct", map);
    }
}
