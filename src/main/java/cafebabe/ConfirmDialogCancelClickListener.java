package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.common.ui.view.dialog.UserComfirmDialogEmui;

/**
 * The cancel button of the user confirm dialog: hands the tap to the builder's cancel listener.
 */
public class ConfirmDialogCancelClickListener implements View.OnClickListener {
    public final UserComfirmDialogEmui.Builder builder;

    public ConfirmDialogCancelClickListener(UserComfirmDialogEmui.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.cancelListener != null) {
            builder.cancelListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
