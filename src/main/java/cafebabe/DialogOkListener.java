package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;

/**
 * 获取信息失败弹框确定按钮监听: 关闭弹框并退出页面
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    public final AddDeviceSwitchWlanLoadingActivity activity;

    public DialogOkListener(AddDeviceSwitchWlanLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
