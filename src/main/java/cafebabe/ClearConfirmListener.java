package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.MessageReadEntity;
import com.huawei.smarthome.message.activity.MessageCenterListActivity;

/**
 * Confirm of the message list's "clear all" dialog: deletes the messages of every message type of
 * the list and reloads the list (handler message 1001) as each deletion succeeds.
 */
public class ClearConfirmListener implements PluginCallback {
    private static final String TAG = "ClearConfirmListener";

    private final MessageCenterListActivity activity;

    public ClearConfirmListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        for (MessageReadEntity entity : ReadConfirmListener.toReadEntities(activity.messageList)) {
            MessageCenterManager.getInstance().deleteMessageInfo(entity.getType(), "", null, (code, msg, data) -> {
                AppLogger.info(true, TAG, "clear messages code ", code);
                if (code == 0 && activity.handler != null) {
                    activity.handler.sendEmptyMessage(1001);
                }
            });
        }
    }

    @Override
    public void onFailure() {
    }
}
