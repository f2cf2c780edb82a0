package cafebabe;

import android.widget.SeekBar;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceSenledLightActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Brightness slider of the Senled light: the percentage text follows the thumb, and the value is
 * sent to the "brightness" service when the thumb is released.
 */
public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DeviceSenledLightActivity activity;

    public BrightnessSeekBarListener(DeviceSenledLightActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.activity.brightnessValueText != null) {
            this.activity.brightnessValueText.setText(StringJoinUtil.join(new Object[]{progress, "%"}));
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
        this.activity.sendControlCommand("brightness", map);
    }
}
