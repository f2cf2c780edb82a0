package cafebabe;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.huawei.smarthome.homecommon.ui.view.CustomNewDialog;

/**
 * Watches the name field of the custom name dialog: once the text changes, a warning shown for the
 * old text is hidden.
 */
public class EditTextWatcher implements TextWatcher {
    public final CustomNewDialog.Builder builder;

    public EditTextWatcher(CustomNewDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (builder.warningView != null) {
            builder.warningView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
