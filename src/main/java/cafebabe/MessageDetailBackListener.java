/*
 * Handles the app bar cancel button on the message detail screen: it closes the activity or clears
 * the current selection.
 */
package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;

public class MessageDetailBackListener extends HwAppBar.AppBarListener {
    public final MessageCenterDetailActivity activity;

    public MessageDetailBackListener(MessageCenterDetailActivity messageCenterDetailActivity) {
        this.activity = messageCenterDetailActivity;
    }

    @Override
    public void onCancelClick() {
        // 8 is Android's View.GONE, so the screen only finishes when the multi-delete layout is
        // fully gone, not merely invisible.
        if (this.activity.mDeleteMulityLayout.getVisibility() == 8) {
            this.activity.finish();
        } else {
            this.activity.clearSelection();
        }
    }
}
