package cafebabe;

import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.TableEditCustomDialog;

/**
 * The clear icon of the edit dialog: empties the text field.
 */
public class ClearClickListener implements View.OnClickListener {
    public final TableEditCustomDialog.Builder builder;

    public ClearClickListener(TableEditCustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        if (builder.editText != null) {
            builder.editText.setText("");
        }
    }
}
