/*
 * Handles taps in the message center's popup menu: the popup is dismissed before the clicked view
 * is checked, then the view is matched by identity against the popup's own two layouts and passed
 * to a static helper of the activity.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.activity.MessageCenterListActivity;
import com.huawei.smarthome.message.view.MessageCenterPopupWindow;

/**
 * The message list's "..." menu: closes it and asks to clear all or to read all messages.
 */
public class PopupClickListener implements View.OnClickListener {
    public final MessageCenterListActivity activity;
    public final MessageCenterPopupWindow popupWindow;

    public PopupClickListener(MessageCenterListActivity activity, MessageCenterPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        // Any other view, such as the popup's background, only closes the menu.
        if (view == popupWindow.clearAllLayout) {
            MessageCenterListActivity.clearAll2(activity);
        } else if (view == popupWindow.readAllLayout) {
            MessageCenterListActivity.readAll2(activity);
        }
    }
}
