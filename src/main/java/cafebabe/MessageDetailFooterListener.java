package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

/**
 * A tap on the footer of the message detail list loads the next page.
 */
public class MessageDetailFooterListener implements View.OnClickListener {
    public final MessageCenterDetailActivity activity;

    public MessageDetailFooterListener(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mRecyclerView.getMoreData();
    }
}
