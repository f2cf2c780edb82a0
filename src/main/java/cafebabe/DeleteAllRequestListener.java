package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

import java.util.ArrayList;

/**
 * The answer of the message detail page's delete dialog: on confirm the selected messages of the
 * page's type are deleted; once that succeeded the page leaves selection mode and reloads. Cancel
 * keeps the selection.
 */
public class DeleteAllRequestListener implements PluginCallback {
    private static final String TAG = "DeleteAllRequestListener";

    private final MessageCenterDetailActivity activity;

    public DeleteAllRequestListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ArrayList<String> msgIds = new ArrayList<>(activity.mAdapter.selectedMsgIds);
        MessageCenterManager.getInstance().deleteMessageInfo(activity.mType, activity.mSubId, msgIds,
            (code, msg, data) -> {
                Logger2.info(true, TAG, "delete messages code ", code);
                if (code == 0) {
                    activity.runOnUiThread(() -> {
                        activity.clearSelection();
                        MessageCenterDetailActivity.refreshDetail(activity);
                    });
                }
            });
    }

    @Override
    public void onFailure() {
        Logger2.info(true, TAG, "delete canceled");
    }
}
