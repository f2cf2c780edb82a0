/*
 * Clears the software upgrade page's reference to its dialog once the dialog closes, so the page
 * no longer holds it.
 */
package cafebabe;

import android.content.DialogInterface;

import com.huawei.smarthome.about.SoftwareUpgradeActivity;

/**
 * 移动网络下载弹框关闭监听: 弹框关闭后清除页面持有的弹框
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SoftwareUpgradeActivity activity;

    public DialogDismissListener(SoftwareUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the dialog closes, whether by a button, the back key or dismiss().
        activity.dialog = null;
    }
}
