/*
 * Closes the lamp activity's guide dialog and clears the activity's reference to it. The dialog
 * has to be set when the click arrives; a second click after clearing would hit a null field.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.light.NimovaLampActivity;

/**
 * 自定义弹窗的关闭监听器
 *
 */
public class LampDialogDismissListener implements View.OnClickListener {
    public final NimovaLampActivity activity;

    /**
     * 构造函数
     *
     * @param activity activity的对象
     */
    public LampDialogDismissListener(NimovaLampActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.guideDialog.dismiss();
        activity.guideDialog = null;
    }
}
