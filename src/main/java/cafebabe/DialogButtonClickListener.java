package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;

/**
 * 按钮点击回调类
 *
 */
public class DialogButtonClickListener implements View.OnClickListener {
    public final CustomNewDialog.Builder builder;

    public final CustomNewDialog dialog;

    public DialogButtonClickListener(CustomNewDialog.Builder builder, CustomNewDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * Clicking the OK button calls the builder's OK listener with which = -1, if that listener is
     * set; the dialog is not dismissed here.
     */
    @Override
    public void onClick(View view) {
        DialogInterface.OnClickListener listener = this.builder.okListener;
        if (listener != null) {
            listener.onClick(dialog, -1);
        }
    }
}
