package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.message.activity.MessageCenterBaseListActivity;

/**
 * App bar of a message type's list: back closes the page, the right icon opens the "..." menu.
 */
public class MessageListAppBarListener extends HwAppBar.AppBarListener {
    public final MessageCenterBaseListActivity activity;

    public MessageListAppBarListener(MessageCenterBaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.finish();
    }

    @Override
    public void onOkClick() {
        MessageCenterBaseListActivity.showMoreMenu(activity);
    }
}
