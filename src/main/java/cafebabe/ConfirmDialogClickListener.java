/*
 * Forwards a view click to the builder's positive listener, passing its dialog and -1, which is
 * DialogInterface.BUTTON_POSITIVE.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.ui.view.dialog.UserComfirmDialogEmui;

public class ConfirmDialogClickListener implements View.OnClickListener {
    public final UserComfirmDialogEmui.Builder builder;

    public ConfirmDialogClickListener(UserComfirmDialogEmui.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (this.builder.positiveListener != null) {
            this.builder.positiveListener.onClick(this.builder.dialog, -1);
        }
    }
}
