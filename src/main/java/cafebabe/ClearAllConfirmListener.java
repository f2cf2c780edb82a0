package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterBaseListActivity;

/**
 * Confirm of a message list's "clear all" dialog: deletes every message of the page's type (of
 * every type when the page has none) and reloads the list once that succeeded.
 */
public class ClearAllConfirmListener implements PluginCallback {
    private static final String TAG = "ClearAllConfirmListener";

    private final MessageCenterBaseListActivity activity;

    public ClearAllConfirmListener(MessageCenterBaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        MessageCenterManager.getInstance().deleteMessageInfo(activity.mMessageType, "", null, (code, msg, data) -> {
            AppLogger.info(true, TAG, "clear all messages code ", code);
            if (code == 0) {
                activity.runOnUiThread(() -> activity.loadMessages(false));
            }
        });
    }

    @Override
    public void onFailure() {
    }
}
