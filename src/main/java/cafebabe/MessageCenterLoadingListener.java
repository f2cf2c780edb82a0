package cafebabe;

import com.huawei.smarthome.common.view.LoadMoreRecyclerView;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

/**
 * The loading listener of the message detail list: the list reaches the page through it when it
 * loads the next page.
 */
public class MessageCenterLoadingListener implements LoadMoreRecyclerView.LoadingListener {
    public final MessageCenterDetailActivity activity;

    public MessageCenterLoadingListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }
}
