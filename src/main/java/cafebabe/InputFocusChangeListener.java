package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;

/**
 * Thickens the underline of the edit dialog's name field while the field has focus.
 */
public class InputFocusChangeListener implements View.OnFocusChangeListener {
    public final StringEditDialogFragment fragment;

    public InputFocusChangeListener(StringEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (fragment.underline != null) {
            StringEditDialogFragment.setUnderlineHeight(fragment, hasFocus ? 2.0f : 1.0f);
        }
    }
}
