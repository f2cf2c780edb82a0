package cafebabe;

import android.view.View;
import android.widget.EditText;

import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.view.BaseCustomDialog;

/**
 * The base custom dialog's OK button: tells the builder's positive listener, with the text of the
 * dialog's edit field when it shows one (else an empty text).
 */
public class OkClickListener implements View.OnClickListener {
    public final BaseCustomDialog.DialogBuilder builder;

    public OkClickListener(BaseCustomDialog.DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.positiveListener == null) {
            return;
        }
        String content = "";
        if (builder.showEditText && builder.dialog != null) {
            EditText editText = builder.dialog.findViewById(R.id.table_edit_custom_dialog_content_edit);
            if (editText == null) {
                editText = builder.dialog.findViewById(R.id.edit_custom_dialog_content_edit);
            }
            if (editText != null && editText.getText() != null) {
                content = editText.getText().toString();
            }
        }
        builder.positiveListener.onDialogClick(builder.dialog, view, content);
    }
}
