/*
 * Dismisses the dialog it is attached to for any button. It does not use the held activity or the
 * button that was pressed.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * 点击关闭弹窗的监听器
 *
 */
public class EyewearDialogClickListener implements DialogInterface.OnClickListener {
    public final EyewearMainActivity activity;

    public EyewearDialogClickListener(EyewearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
