/*
 * On a click, closes the dialog and then finishes the page it was shown on, whichever button was
 * pressed.
 */
package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 弹框确定按钮监听: 关闭弹框并退出页面 (如获取信息失败弹框)
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public DialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped.
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
