/*
 * Holds a RemoveOrAddDeviceActivity as a prompt dialog cancel listener, and clicking cancel
 * performs no action.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.RemoveOrAddDeviceActivity;

/**
 * 删除或添加设备页面弹框取消按钮的监听类
 *
 */
public class RemoveDeviceCancelListener implements PromptDialogParams.CancelListener {
    public final RemoveOrAddDeviceActivity activity;

    public RemoveDeviceCancelListener(RemoveOrAddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {

    }

}
