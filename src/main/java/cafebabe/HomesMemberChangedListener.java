package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.homepage.activity.HomeManageActivity;

/**
 * Follows the events that change what the home management page shows: a device moved to or from
 * the home updates the device count; a change of the home's members or roles closes the page,
 * which was built for the old role, asking the caller to refresh.
 */
public class HomesMemberChangedListener implements EventBus.EventListener2 {
    public final HomeManageActivity activity;

    public HomesMemberChangedListener(HomeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event == null || activity.isFinishing()) {
            return;
        }
        if (TextUtils.equals(event.name, "deviceMoved")) {
            activity.runOnUiThread(activity::refreshRoomDeviceCount);
        } else if (TextUtils.equals(event.name, "multiHome_homesMemberChanged")) {
            activity.runOnUiThread(() -> {
                activity.needRefresh = true;
                activity.returnHomeResult();
                activity.finish();
            });
        }
    }
}
