package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;

/**
 * The message detail page's selection listener: the adapter reaches the page through it to
 * update the selection bar.
 */
public class MessageSelectionListener implements MessageCenterDetailAdapter.SelectionListener {
    public final MessageCenterDetailActivity activity;

    public MessageSelectionListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }
}
