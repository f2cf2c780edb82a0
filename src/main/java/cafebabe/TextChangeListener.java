/*
 * Limits the room name box of the room page to 30 display units. onTextChanged keeps the latest
 * text, and onAfterTextChanged then measures it, shows the limit toast and cuts the input back.
 */
package cafebabe;

import android.text.Editable;
import android.widget.EditText;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryDetailActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

/**
 * Room name box of the room page: past 30 display units the limit toast shows and the character
 * just typed is removed.
 */
public class TextChangeListener implements EditTextDialogFragment.TextChangeListener {
    public final CategoryDetailActivity activity;

    /**
     * This is set by onTextChanged before onAfterTextChanged reads it. It stays null until the
     * first change, so the check is skipped until then.
     */
    public CharSequence lastText;

    public TextChangeListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
        lastText = text;
    }

    @Override
    public void onAfterTextChanged(Editable editable, EditText editText) {
        if (editable == null || editText == null || lastText == null) {
            return;
        }
        // The width comes from the page's getDisplayWidth, not from the character count.
        if (activity.getDisplayWidth(lastText.toString()) > 30) {
            ToastUtil.showAppToast(activity.getResources().getString(R.string.modify_device_name_max_word_limit_exceeded));
            // This deletes from one before the cursor to the selection end. For example, with the
            // cursor at 31 and no selection, only the character at index 30 goes.
            editable.delete(editText.getSelectionStart() - 1, editText.getSelectionEnd());
        }
    }
}
