/*
 * Runnable that shows the soft keyboard for the edit dialog fragment's text field, using the input
 * method service taken from that field's context.
 */
package cafebabe;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.huawei.smarthome.deviceadd.fragment.StringEditDialogFragment;

public class KeyboardShowTask implements Runnable {
    public final StringEditDialogFragment fragment;

    public KeyboardShowTask(StringEditDialogFragment stringEditDialogFragment) {
        this.fragment = stringEditDialogFragment;
    }

    @Override
    public void run() {
        // Get the InputMethodManager service
        Context context = this.fragment.editText.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");

        if (inputMethodManager != null) {
            // Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED; a missing
            // service skips the request silently.
            inputMethodManager.showSoftInput(this.fragment.editText, 0);
        }
    }
}
