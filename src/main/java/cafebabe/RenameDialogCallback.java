package cafebabe;

import com.huawei.smarthome.activity.CategoryDetailActivity;
import com.huawei.smarthome.common.ui.dialog.EditTextDialogFragment;

/**
 * Hands the room name typed in the rename dialog back to the room page.
 */
public class RenameDialogCallback implements OnTextResultListener {
    public final CategoryDetailActivity activity;

    public final EditTextDialogFragment dialogFragment;

    public RenameDialogCallback(CategoryDetailActivity activity, EditTextDialogFragment dialogFragment) {
        this.activity = activity;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onResult(String text) {
        CategoryDetailActivity.handleRoomNameInput(this.activity, text, this.dialogFragment);
    }
}
