package cafebabe;

import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.VoiceActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * Handles the device's reply to renaming an uploaded recording. On success it posts message 2 (the
 * page's rename message: arg1 is the position, obj the new name); on failure it hides the dialog
 * and keeps the old name.
 */
public class VoiceUploadCallback implements BaseResultCallback {
    public final VoiceActivity activity;
    public final int position;
    public final String name;

    public VoiceUploadCallback(VoiceActivity activity, int position, String name) {
        this.activity = activity;
        this.position = position;
        this.name = name;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0 && activity.uiHandler != null) {
            Message msg = activity.uiHandler.obtainMessage(2);
            msg.arg1 = position;
            msg.obj = name;
            activity.uiHandler.sendMessage(msg);
            return;
        }
        BaseActivity.showOrHideLoadingDialog(activity.deletingDialog, false);
        ToastUtil.showToast(R.string.hw_otherdevices_setting_modify_name_fail);
    }
}
