package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.cloud.MessageReadEntity;
import com.huawei.smarthome.message.activity.MessageCenterBaseListActivity;

import java.util.ArrayList;

/**
 * Confirm of a message type list's "read all" dialog: marks the page's type (every type shown when
 * it has none) read and reloads the list once that succeeded.
 */
public class ReadAllConfirmListener implements PluginCallback {
    public final MessageCenterBaseListActivity activity;

    public ReadAllConfirmListener(MessageCenterBaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ArrayList<MessageReadEntity> entities;
        if (TextUtils.isEmpty(activity.mMessageType)) {
            entities = ReadConfirmListener.toReadEntities(activity.mMessageList);
        } else {
            MessageReadEntity entity = new MessageReadEntity();
            entity.setType(activity.mMessageType);
            entities = new ArrayList<>();
            entities.add(entity);
        }
        MessageCenterManager.getInstance().putMessageStatus(entities, (code, msg, data) -> {
            if (code == 0) {
                activity.runOnUiThread(() -> activity.loadMessages(false));
            }
        });
    }

    @Override
    public void onFailure() {
    }
}
