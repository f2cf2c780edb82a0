package cafebabe;

import android.app.Dialog;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * Dialog click listener that only dismisses the dialog it gets. The handler passed to the
 * constructor is ignored.
 */
public class DismissClickListener2 implements BaseCustomDialog.OnDialogClickListener {
    public DismissClickListener2(LauncherDeepLinkHandler launcherDeepLinkHandler) {
    }

    @Override
    public void onDialogClick(Dialog dialog, View view, String str) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
