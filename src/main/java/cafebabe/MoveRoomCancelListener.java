package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.CategoryManageActivity;

/**
 * Cancel of the room page's move dialog: the dialog is already closed by the helper, and the
 * devices stay in their rooms.
 */
public class MoveRoomCancelListener implements PromptDialogParams.CancelListener {
    public final CategoryManageActivity activity;

    public MoveRoomCancelListener(CategoryManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, CategoryManageActivity.TAG, "move device canceled");
    }
}
