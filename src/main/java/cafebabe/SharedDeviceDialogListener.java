/*
 * Closes the dialog on the shared device selection page whenever it is clicked, whatever view or
 * source string reported the click.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * 分享设备选择页面-dialog点击事件
 */
public class SharedDeviceDialogListener implements BaseCustomDialog.OnDialogClickListener {
    public final SharedDeviceSelectActivity activity;

    /**
     *  构造
     *
     * @param activity activity
     */
    public SharedDeviceDialogListener(SharedDeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String from) {
        // A null dialog is ignored, so the click then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
