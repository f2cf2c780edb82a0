package cafebabe;

import android.content.Context;
import android.content.DialogInterface;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The privacy statement dialog shown before adding a device whose data needs it: a title, the
 * statement text and one button that accepts and goes on (the listener's job).
 */
public final class PrivacyDialogHelper {
    private PrivacyDialogHelper() {
    }

    public static CustomDialog createStatementDialog(String title, String message, String okText, Context context,
            DialogInterface.OnClickListener confirmListener) {
        if (context == null) {
            return null;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.title = title;
        builder.message = message;
        builder.setPositiveButton(okText, confirmListener);
        return builder.create();
    }
}
