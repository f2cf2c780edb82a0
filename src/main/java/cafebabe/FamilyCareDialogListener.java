/*
 * Dialog button listener for the family care screen; it dismisses the dialog whichever button was
 * pressed and ignores a null dialog.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.laboratory.activity.FamilyCareMainActivity;

/**
 * 家庭关怀页面对话框按钮点击事件，关闭对话框
 */
public class FamilyCareDialogListener implements DialogInterface.OnClickListener {
    public final FamilyCareMainActivity activity;

    public FamilyCareDialogListener(FamilyCareMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
