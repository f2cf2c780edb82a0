package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdDeviceActivity;

/**
 * The cancel button of the third-party unbind prompt: it closes the prompt and keeps the binding.
 */
public class UnbindCancelListener implements DialogInterface.OnClickListener {
    public final ThirdDeviceActivity activity;

    public UnbindCancelListener(ThirdDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.dismissUnbindDialog();
    }
}
