package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.MessageReadEntity;
import com.huawei.smarthome.message.activity.MessageCenterListActivity;
import com.huawei.smarthome.message.bean.MessageCenterListInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm of the message list's "read all" dialog: marks every message type of the list read and
 * reloads the list (handler message 1001) once that succeeded.
 */
public class ReadConfirmListener implements PluginCallback {
    public final MessageCenterListActivity activity;

    public ReadConfirmListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        MessageCenterManager.getInstance().putMessageStatus(toReadEntities(activity.messageList), (code, msg, data) -> {
            if (code == 0 && activity.handler != null) {
                activity.handler.sendEmptyMessage(1001);
            }
        });
    }

    @Override
    public void onFailure() {
    }

    /**
     * One read entity per message type in the list.
     */
    public static ArrayList<MessageReadEntity> toReadEntities(List<MessageCenterListInfoBean> messages) {
        ArrayList<MessageReadEntity> entities = new ArrayList<>();
        List<String> types = new ArrayList<>();
        if (messages != null) {
            for (MessageCenterListInfoBean message : messages) {
                if (message != null && message.getType() != null && !types.contains(message.getType())) {
                    types.add(message.getType());
                    MessageReadEntity entity = new MessageReadEntity();
                    entity.setType(message.getType());
                    entities.add(entity);
                }
            }
        }
        return entities;
    }
}
