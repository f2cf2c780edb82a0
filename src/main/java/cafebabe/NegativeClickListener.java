package cafebabe;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The custom dialog's negative button: tells the builder's negative listener, then closes the
 * dialog unless the builder keeps it open. Built with the lottery order page instead, it is the
 * lottery dialog's negative listener and only closes that dialog.
 */
public class NegativeClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final CustomDialog.Builder builder;

    public final Activity activity;

    public NegativeClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
        this.activity = null;
    }

    public NegativeClickListener(Activity activity) {
        this.builder = null;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (builder.negativeListener != null) {
            builder.negativeListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        if (builder.autoDismiss && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }
}
