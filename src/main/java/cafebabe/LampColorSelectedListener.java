package cafebabe;

import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeLightFragment;
import com.huawei.smarthome.common.ui.view.ColorPickerView;

/**
 * While the colour ring moves, the bridge light page takes the colour under the thumb as its
 * background.
 */
public class LampColorSelectedListener implements ColorPickerView.OnColorSelectedListener {
    public final DeviceBridgeLightFragment fragment;

    public LampColorSelectedListener(DeviceBridgeLightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.currentColor = color;
        DeviceBridgeLightFragment.updateBackgroundColor(fragment, color);
    }
}
