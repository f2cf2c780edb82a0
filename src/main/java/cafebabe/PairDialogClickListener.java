/*
 * Dismisses the dialog it is attached to for any button. It does not use the held activity or the
 * button that was pressed.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.fiji.activity.PairNewDeviceActivity;

/**
 * 点击关闭弹窗的监听器
 *
 */
public class PairDialogClickListener implements DialogInterface.OnClickListener {
    public final PairNewDeviceActivity activity;

    public PairDialogClickListener(PairNewDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
