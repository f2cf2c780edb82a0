/*
 * Click listener that dismisses a dialog reached through the builder's listener rather than the
 * dialog it stores.
 */
package cafebabe;

import android.view.View;
import android.widget.Button;

import com.huawei.app.devicecontrol.view.device.BaseDeviceSingleButtonDialog;

/**
 * 对话框按钮的点击监听器
 *
 */

public class DeviceDialogButtonListener implements View.OnClickListener {
    public final BaseDeviceSingleButtonDialog.Builder builder;
    public final BaseDeviceSingleButtonDialog dialog;
    public final Button button;

    public DeviceDialogButtonListener(
            BaseDeviceSingleButtonDialog.Builder builder,
            BaseDeviceSingleButtonDialog dialog,
            Button button) {
        this.builder = builder;
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing when no listener is set; a listener that is not a
        // SingleButtonDialogCallback makes the cast throw ClassCastException.
        if (builder.listener != null) {
            ((SingleButtonDialogCallback) builder.listener).host.dialog.dismiss();
        }
    }
}
