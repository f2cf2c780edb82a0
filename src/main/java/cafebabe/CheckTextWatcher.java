package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.smarthome.homecommon.ui.view.TableEditCustomDialog;

/**
 * The edit dialog's check mode: every change of the text is checked for characters a name may not
 * hold (the warning and the OK button follow).
 */
public class CheckTextWatcher implements TextWatcher {
    public final TableEditCustomDialog.Builder builder;

    public CheckTextWatcher(TableEditCustomDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        builder.checkInput(editable == null ? "" : editable.toString());
    }
}
