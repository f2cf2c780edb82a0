package cafebabe;

import android.content.DialogInterface;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;

/**
 * 对话框点击监听实现类
 *
 */
public class DialogClickListener implements View.OnClickListener {
    public final CustomNewDialog.Builder builder;
    public final CustomNewDialog dialog;

    public DialogClickListener(CustomNewDialog.Builder builder, CustomNewDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Tapping the cancel button calls the builder's cancel listener with BUTTON_NEGATIVE as the
        // button id. Nothing happens if no listener is set.
        DialogInterface.OnClickListener cancelListener = this.builder.cancelListener;
        if (cancelListener != null) {
            cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
