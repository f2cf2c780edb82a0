/*
 * On a dialog button click, dismisses the manager's common dialog and then has it take the next
 * dialog message, whichever button was pressed.
 */
package cafebabe;

import android.content.DialogInterface;

/**
 * 对话框按钮的监听
 *
 */
public class NextDialogMsgListener implements DialogInterface.OnClickListener {
    public final DeviceDialogManager deviceDialogHelper;

    public NextDialogMsgListener(DeviceDialogManager deviceDialogManager) {
        this.deviceDialogHelper = deviceDialogManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing first closes the current dialog before the next message is taken and possibly
        // shown.
        this.deviceDialogHelper.dismissCommDialog();
        this.deviceDialogHelper.takeDialogMsg2();
    }
}
