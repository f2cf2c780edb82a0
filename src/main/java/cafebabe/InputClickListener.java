package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;

/**
 * A tap on the edit dialog's name field marks it as being edited, with the thick underline.
 */
public class InputClickListener implements View.OnClickListener {
    public final StringEditDialogFragment fragment;

    public InputClickListener(StringEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.underline != null) {
            StringEditDialogFragment.setUnderlineHeight(fragment, 2.0f);
        }
    }
}
