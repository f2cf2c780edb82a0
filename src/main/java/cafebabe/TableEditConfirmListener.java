package cafebabe;

import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.TableEditCustomDialog;

/**
 * The OK button of the edit dialog outside check mode: the typed text goes to the confirm
 * listener, then to the positive listener as the base dialog's OK button hands it on.
 */
public class TableEditConfirmListener implements View.OnClickListener {
    public final TableEditCustomDialog.Builder builder;

    public TableEditConfirmListener(TableEditCustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        String text = builder.editText == null || builder.editText.getText() == null ? ""
            : builder.editText.getText().toString();
        if (builder.confirmListener != null) {
            builder.confirmListener.onTextChanged(text);
        }
        if (builder.positiveListener != null) {
            builder.positiveListener.onDialogClick(builder.dialog, view, text);
        }
    }
}
