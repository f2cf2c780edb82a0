package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The custom dialog's positive button: tells the builder's positive listener, then closes the
 * dialog unless the builder keeps it open.
 */
public class PositiveClickListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;

    public PositiveClickListener(CustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        if (builder.autoDismiss && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }
}
