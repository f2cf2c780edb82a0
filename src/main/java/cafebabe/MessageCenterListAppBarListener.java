/*
 * Listens to the message center list page's app bar; only the cancel button is overridden, and it
 * goes through the activity's own back handling rather than finishing the page directly.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.message.activity.MessageCenterListActivity;

public class MessageCenterListAppBarListener extends HwAppBar.AppBarListener {
    public final MessageCenterListActivity activity;

    public MessageCenterListAppBarListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    /**
     * Leaves the message list as the system back does.
     */
    @Override // com.huawei.smarthome.common.ui.view.HwAppBar.AppBarListener
    public void onCancelClick() {
        this.activity.onBackPressed();
    }
}
