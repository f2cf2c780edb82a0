package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.activity.MessageCenterBaseListActivity;
import com.huawei.smarthome.message.view.MessageCenterPopupWindow;

/**
 * The "..." menu of a message type's list: closes it and asks to clear all or to read all
 * messages.
 */
public class PopupMenuClickListener implements View.OnClickListener {
    public final MessageCenterBaseListActivity activity;
    public final MessageCenterPopupWindow popupWindow;

    public PopupMenuClickListener(MessageCenterBaseListActivity activity, MessageCenterPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        if (view == popupWindow.clearAllLayout) {
            MessageCenterBaseListActivity.showClearAllDialog(activity);
        } else if (view == popupWindow.readAllLayout) {
            MessageCenterBaseListActivity.showReadAllDialog(activity);
        }
    }
}
