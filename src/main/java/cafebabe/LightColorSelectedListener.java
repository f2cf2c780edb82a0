package cafebabe;

import android.graphics.Color;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceNewSmartLightActivity;
import com.huawei.smarthome.common.ui.view.ColorPickerView;

/**
 * The colour picked on the smart light page becomes the page's colour (background, title and
 * status bar, under the brightness overlay); the command itself goes out through onColorChanged.
 */
public class LightColorSelectedListener implements ColorPickerView.OnColorSelectedListener {
    public final DeviceNewSmartLightActivity activity;

    public LightColorSelectedListener(DeviceNewSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.red = Color.red(color);
        activity.green = Color.green(color);
        activity.blue = Color.blue(color);
        activity.applyCurrentColor();
    }
}
