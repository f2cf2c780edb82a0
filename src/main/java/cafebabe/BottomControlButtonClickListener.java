package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.view.device.DeviceBottomControlButton;

/**
 * A tap on a bottom control button with a choice list opens the list above the button, while the
 * button is enabled and its popup allowed.
 */
public class BottomControlButtonClickListener implements View.OnClickListener {
    private final DeviceBottomControlButton button;

    public BottomControlButtonClickListener(DeviceBottomControlButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button.popupWindow == null || !button.popupEnabled || !button.isEnabled()
            || button.popupWindow.isShowing()) {
            return;
        }
        View content = button.popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shown above the button: moved up by the list's height and the button's.
        button.popupWindow.showAsDropDown(button, 0, -(content.getMeasuredHeight() + button.getHeight()));
    }
}
