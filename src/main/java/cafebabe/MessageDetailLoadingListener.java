package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

/**
 * MessageCenterLoadingListener under the name the message detail page uses.
 */
public class MessageDetailLoadingListener extends MessageCenterLoadingListener {
    public MessageDetailLoadingListener(MessageCenterDetailActivity activity) {
        super(activity);
    }
}
