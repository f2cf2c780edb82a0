package cafebabe;

import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Brightness slider of the gateway's night light: the number follows the thumb; on release the
 * value goes to the "light" service, and a failed command puts the slider back where it was
 * (handler message 8; message 7 ends a successful one).
 */
public class NightLightBrightnessListener implements SeekBar.OnSeekBarChangeListener {
    public final DeviceHomeActivity activity;

    public NightLightBrightnessListener(DeviceHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.brightnessNumText != null) {
            activity.brightnessNumText.setText(progress + "%");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            activity.brightnessProgress = seekBar.getProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>(1);
        map.put("brightness", seekBar.getProgress());
        activity.showLoadingDialog();
        activity.sendDeviceCommand("light", map, new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                if (activity.handler != null) {
                    activity.handler.sendEmptyMessage(errorCode == 0 ? 7 : 8);
                }
            }
        });
    }
}
