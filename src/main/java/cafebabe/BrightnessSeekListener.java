package cafebabe;

import android.widget.SeekBar;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceShiningMoonLightActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Brightness slider of the ShiningMoon light: the header follows the thumb, and the value is sent
 * to the light when the thumb is released.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DeviceShiningMoonLightActivity activity;

    public BrightnessSeekListener(DeviceShiningMoonLightActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.activity.setBrightness(progress);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("brightness", seekBar.getProgress());
        this.activity.sendSwitchCommand(map);
    }
}
