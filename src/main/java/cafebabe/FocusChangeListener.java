/*
 * Closes the message list page's popup menu when the watched view loses focus; gaining focus does
 * nothing.
 */
package cafebabe;

import android.view.View;
import android.widget.PopupWindow;

import com.huawei.smarthome.message.activity.MessageCenterListActivity;

/**
 * The menu of the message list page closes once it loses focus.
 */
public class FocusChangeListener implements View.OnFocusChangeListener {
    public final MessageCenterListActivity activity;

    public final PopupWindow popupWindow;

    public FocusChangeListener(MessageCenterListActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // A null or already closed popup is skipped, so repeated focus losses are harmless.
        if (!hasFocus && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
