package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;

/**
 * The message detail page's edit-mode listener: the adapter reaches the page through it when a
 * long press turns edit mode on.
 */
public class MessageEditListener implements MessageCenterDetailAdapter.EditModeListener {
    public final MessageCenterDetailActivity activity;

    public MessageEditListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }
}
