/*
 * Dismisses the message list popup as soon as the view it listens to loses focus; gaining focus
 * does nothing. Both references are fixed at construction.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.message.activity.MessageCenterListActivity;
import com.huawei.smarthome.message.view.MessageListPopupWindow;

/**
 * 浮窗焦点变化监听
 *
 */
public class PopupDismissFocusListener implements View.OnFocusChangeListener {
    public final MessageCenterListActivity activity;

    public final MessageListPopupWindow popupWindow;

    public PopupDismissFocusListener(MessageCenterListActivity messageCenterListActivity, MessageListPopupWindow messageListPopupWindow) {
        activity = messageCenterListActivity;
        popupWindow = messageListPopupWindow;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            popupWindow.dismiss();
        }
    }
}
