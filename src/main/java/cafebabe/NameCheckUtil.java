package cafebabe;

import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

/**
 * Name checks of the rename dialogs: a name with a character the names may not hold is refused.
 */
public final class NameCheckUtil {
    private NameCheckUtil() {
    }

    public static boolean containsSpecialChar(String name) {
        return EditTextDialogFragment.containsInvalidChars(name);
    }
}
