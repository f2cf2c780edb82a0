package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.common.ui.view.dialog.UserComfirmDialogEmui;

/**
 * The confirm button of the user confirm dialog: hands the tap to the builder's confirm listener.
 */
public class ConfirmDialogConfirmClickListener implements View.OnClickListener {
    public final UserComfirmDialogEmui.Builder builder;

    public ConfirmDialogConfirmClickListener(UserComfirmDialogEmui.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.confirmListener != null) {
            builder.confirmListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
