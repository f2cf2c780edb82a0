package cafebabe;

import android.graphics.Color;

import com.huawei.app.devicecontrol.activity.devices.light.DeviceSmartLightActivity;
import com.huawei.smarthome.common.ui.view.ColorPickerView;

/**
 * The colour picked on the (older) smart light page becomes the page's tint under the brightness
 * overlay; the command itself goes out through the page's onColorChanged.
 */
public class ColorSelectedListener implements ColorPickerView.OnColorSelectedListener {
    public final DeviceSmartLightActivity activity;

    public ColorSelectedListener(DeviceSmartLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int color) {
        activity.red = Color.red(color);
        activity.green = Color.green(color);
        activity.blue = Color.blue(color);
        activity.applyBrightness(activity.brightness);
    }
}
