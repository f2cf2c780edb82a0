package cafebabe;

import android.content.DialogInterface;
import android.os.Handler;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;

/**
 * The rename dialog of the device settings page was shown: the page resets its rename state
 * (onDialogShow), then its handler opens the keyboard for the name box (message 5).
 */
public abstract class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final DeviceSettingActivity activity;
    public final Handler handler;
    public final CustomNewDialog.Builder builder;

    public RenameDialogShowListener(DeviceSettingActivity activity, Handler handler, CustomNewDialog.Builder builder) {
        this.activity = activity;
        this.handler = handler;
        this.builder = builder;
    }

    /**
     * Runs first each time the dialog shows.
     */
    public abstract void onDialogShow();

    @Override
    public void onShow(DialogInterface dialog) {
        onDialogShow();
        if (handler != null) {
            handler.sendEmptyMessage(5);
        }
    }
}
