package cafebabe;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;

/**
 * Marks the name field of the edit dialog while typing: an empty name gets the red underline, any
 * other text the normal one and no warning.
 */
public class InputTextWatcher implements TextWatcher {
    public final StringEditDialogFragment fragment;

    public InputTextWatcher(StringEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (fragment.underline == null) {
            return;
        }
        if (TextUtils.isEmpty(editable)) {
            fragment.underline.setBackgroundColor(Color.RED);
            return;
        }
        fragment.underline.setBackgroundColor(
            ContextCompat.getColor(AppContext2.getAppContext(), R.color.emui_color_list_divider));
        if (fragment.warningText != null) {
            fragment.warningText.setText("");
        }
    }
}
