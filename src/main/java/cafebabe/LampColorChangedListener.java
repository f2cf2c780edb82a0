package cafebabe;

import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeLightFragment;
import com.huawei.smarthome.common.ui.view.ColorPickerView;

import java.util.HashMap;

/**
 * When the colour ring is let go, the bridge light is sent the colour (the "colour" service's red,
 * green and blue).
 */
public class LampColorChangedListener implements ColorPickerView.ColorChangedListener {
    public final DeviceBridgeLightFragment fragment;

    public LampColorChangedListener(DeviceBridgeLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int red, int green, int blue) {
        HashMap<String, Object> command = new HashMap<>(3);
        command.put("red", red);
        command.put("green", green);
        command.put("blue", blue);
        fragment.detailActivity.sendControlCommand("colour", command);
    }
}
