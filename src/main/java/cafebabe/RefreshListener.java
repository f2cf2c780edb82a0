package cafebabe;

import com.huawei.smarthome.message.activity.MessageCenterListActivity;
import com.huawei.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout;

/**
 * Pull-to-refresh of the message list: loads the messages again while the list is at its top;
 * the page's handler message 2 ends the animation.
 */
public class RefreshListener implements HwSwipeRefreshLayout.Callback {
    public final MessageCenterListActivity activity;

    public RefreshListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isEnabled() {
        return activity.recyclerView == null || !activity.recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onRefreshStart() {
        activity.loadMessages(false, "");
        if (activity.handler != null) {
            activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onScrollUp() {
    }

    @Override
    public boolean needToWait() {
        return true;
    }
}
