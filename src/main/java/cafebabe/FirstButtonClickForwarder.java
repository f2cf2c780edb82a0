/*
 * Forwards a click on any view it is set on to onFirstButtonClick of the dialog's buttonListener.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.dialog.HwCustomButtonAlertDialog;

/**
 * 对话框按钮的点击事件，转发给对话框的按钮监听器
 */
public class FirstButtonClickForwarder implements View.OnClickListener {
    public final HwCustomButtonAlertDialog dialog;

    public FirstButtonClickForwarder(HwCustomButtonAlertDialog hwCustomButtonAlertDialog) {
        dialog = hwCustomButtonAlertDialog;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one assigned after this forwarder is built is
        // still used, and a null listener makes the click a no-op.
        HwCustomButtonAlertDialog.ButtonActionListener buttonActionListener = dialog.buttonListener;
        if (buttonActionListener != null) {
            buttonActionListener.onFirstButtonClick();
        }
    }
}
