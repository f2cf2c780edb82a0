/*
 * The popup is dismissed only if it is showing. Its context then starts the home list page by
 * class name.
 */
package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The manage icon of the home switcher popup: closes the popup and opens the home list page.
 */
public class HomeManagerClickListener implements View.OnClickListener {
    public final HomeSwitcherPopup popup;

    public HomeManagerClickListener(HomeSwitcherPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.isShowing()) {
            popup.dismiss();
        }
        Context context = popup.context;
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.huawei.smarthome.activity.HomeListActivity");
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no activity matches the class name, the error is logged and the tap does nothing
        // more.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.error(true, HomeSwitcherPopup.TAG, "open home list fail");
        }
    }
}
