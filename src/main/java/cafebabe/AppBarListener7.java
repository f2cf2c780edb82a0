package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.message.activity.MessageCenterListActivity;

public class AppBarListener7 extends HwAppBar.AppBarListener {
    public final MessageCenterListActivity activity;

    public AppBarListener7(MessageCenterListActivity activity) {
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
