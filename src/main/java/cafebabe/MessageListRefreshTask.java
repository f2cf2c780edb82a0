package cafebabe;

import com.huawei.smarthome.message.adapter.MessageCenterListAdapter;

import java.util.List;

/**
 * 消息列表刷新任务
 *
 */
public class MessageListRefreshTask implements PluginCallback {
    public final MessageCenterListAdapter adapter;

    public final String deviceId;

    public final String messageType;

    public MessageListRefreshTask(MessageCenterListAdapter messageCenterListAdapter, String str, String str2) {
        adapter = messageCenterListAdapter;
        deviceId = str;
        messageType = str2;
    }

    /**
     * On confirm the messages of the row's type are deleted (no id list: all of them), and the
     * result goes to the adapter through MessageRefreshCallback. Cancel does nothing.
     */
    @Override // cafebabe.PluginCallback
    public void onSuccess() {
        MessageCenterManager.getInstance().deleteMessageInfo(this.deviceId, this.messageType, (List) null,
                (BaseResultCallback) new MessageRefreshCallback(this.adapter, this.deviceId, this.messageType));
    }

    @Override // cafebabe.PluginCallback
    public void onFailure() {
    }
}
