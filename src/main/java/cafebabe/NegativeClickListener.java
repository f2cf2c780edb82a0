package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The custom dialog's negative button: tells the builder's negative listener, then closes the
 * dialog unless the builder keeps it open.
 */
public class NegativeClickListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;

    public NegativeClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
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
