package cafebabe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.huawei.smarthome.devicecontrol.R;

/**
 * Asks whether the speaker may upgrade itself at night: the question, two hints, "cancel" and
 * "OK"; OK goes to the {@link #listener}. On a phone layout it sits at the bottom of the screen.
 */
public class AutoUpgradeDialog extends AlertDialog {
    public AutoUpgradeDialogListener listener;

    public AutoUpgradeDialog(Context context, boolean isWideLayout) {
        super(context);
        Window window = getWindow();
        if (window != null && !isWideLayout) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setContent(String question, String hintOne, String hintTwo) {
        setMessage(String.join(System.lineSeparator(), question, hintOne, hintTwo));
        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.IDS_common_cancel),
            (dialog, which) -> dismiss());
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.IDS_common_ok),
            (dialog, which) -> {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            });
    }
}
