/*
 * Text input filter that drops a single typed space character.
 */
package cafebabe;

import android.text.InputFilter;
import android.text.Spanned;

import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

public class NoSpaceInputFilter implements InputFilter {

    /**
     * 空格字符
     */
    private static final String BLACK_CHARACTER = " ";

    public NoSpaceInputFilter(EditTextDialogFragment editTextDialogFragment) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        if (source == null) {
            return null;
        }
        // Only a source exactly equal to " " is replaced with "". Returning null keeps the input
        // as typed, so pasted text such as "a b" passes through. The constructor ignores its
        // fragment argument.
        if (source.equals(BLACK_CHARACTER)) {
            return "";
        }
        return null;
    }
}
