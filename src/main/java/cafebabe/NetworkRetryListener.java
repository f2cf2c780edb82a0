package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.activity.MessageCenterListActivity;

/**
 * The network error view of the message list: loads the messages again.
 */
public class NetworkRetryListener implements View.OnClickListener {
    public final MessageCenterListActivity activity;

    public NetworkRetryListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadMessages(true, "");
    }
}
