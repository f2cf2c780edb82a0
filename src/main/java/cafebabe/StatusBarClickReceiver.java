/*
 * Scrolls the held list view back to its top when the status bar click broadcast arrives.
 */
package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.smarthome.common.ui.view.ScrollTopEnableListView;

public class StatusBarClickReceiver extends BroadcastReceiver {
    public final ScrollTopEnableListView listView;

    public StatusBarClickReceiver(ScrollTopEnableListView scrollTopEnableListView) {
        this.listView = scrollTopEnableListView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is logged as a warning and otherwise ignored.
        if (intent == null) {
            AppLogger.warn(true, ScrollTopEnableListView.TAG, "intent is null");
            return;
        }
        // TextUtils.equals accepts a null action, so an intent without an action falls through
        // like any other non-matching action.
        if (TextUtils.equals("com.huawei.intent.action.CLICK_STATUSBAR", intent.getAction())) {
            ScrollTopEnableListView.scrollToTop(listView);
        }
    }
}
