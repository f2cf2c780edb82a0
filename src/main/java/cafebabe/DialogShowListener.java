/*
 * When the dialog appears, sends empty message 5 to the multi-socket page's input handler, so the
 * handler does the follow-up work.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.devices.socket.DeviceMultiSocketActivityNew;

/**
 * 修改开关名字弹框显示监听: 弹框显示后请求弹出键盘 (消息 5)
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final DeviceMultiSocketActivityNew activity;

    public DialogShowListener(DeviceMultiSocketActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Skipped while the page has no handler.
        if (activity.mShowInputHandler != null) {
            activity.mShowInputHandler.sendEmptyMessage(5);
        }
    }
}
