/*
 * Cancel listener for the delete-room prompt; it holds the activity and does nothing when cancel
 * is clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.activity.DeleteRoomActivity;

/**
 * 删除房间取消监听
 */
public class DeleteRoomCancelListener implements PromptDialogParams.CancelListener {
    public final DeleteRoomActivity activity;

    public DeleteRoomCancelListener(DeleteRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * 监听dialog点击取消
     */
    @Override
    public void onCancelButtonClick(View view) {

    }
}
