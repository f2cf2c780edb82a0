/*
 * Dismisses the dialog that reports a click and skips a null dialog. The clicked view, the string
 * and the handler given to the constructor are not used.
 */
package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

public class LauncherDialogDismissListener implements BaseCustomDialog.OnDialogClickListener {
    public LauncherDialogDismissListener(LauncherDeepLinkHandler launcherDeepLinkHandler) {
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String str) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
