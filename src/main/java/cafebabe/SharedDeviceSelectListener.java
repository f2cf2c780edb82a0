/*
 * Closes the dialog and then has SharedDeviceSelectActivity share the chosen devices. The activity
 * and both lists are fixed when the listener is built.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.family.activity.SharedDeviceSelectActivity;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

import java.util.List;

/**
 * 对话框点击后关闭对话框并分享所选设备
 *
 */
public class SharedDeviceSelectListener implements BaseCustomDialog.OnDialogClickListener {
    public final SharedDeviceSelectActivity activity;

    public final List deviceList;

    public final List selectedList;

    public SharedDeviceSelectListener(SharedDeviceSelectActivity activity, List deviceList, List selectedList) {
        this.activity = activity;
        this.deviceList = deviceList;
        this.selectedList = selectedList;
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String str) {
        if (dialog != null) {
            dialog.dismiss();
        }

        List list = deviceList;
        // Nothing is shared while the full device list is null. The selected list is passed as it
        // is, even when null.
        if (list != null) {
            SharedDeviceSelectActivity.shareHaiQueDevices(activity, selectedList, list);
        }
    }

}
