package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * The release button of the third-party unbind prompt: it unbinds the platform.
 */
public class UnbindConfirmListener implements DialogInterface.OnClickListener {
    public final ThirdDeviceActivity activity;

    public UnbindConfirmListener(ThirdDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ThirdDeviceActivity.doUnbind(activity);
    }
}
