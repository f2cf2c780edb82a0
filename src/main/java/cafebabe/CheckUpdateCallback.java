package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DeviceBleUpgradeActivity;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.updatable.beans.CheckResultBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * Firmware check result of the BLE upgrade page: the offered components (a list, or a single
 * component) are kept in the page's shared component list and the first one's version is shown
 * as the new version; a failure or an empty answer shows the "no new version" state. Runs the view
 * work on the main thread.
 */
public class CheckUpdateCallback implements BaseCallback<Object> {
    private static final String TAG = "CheckUpdateCallback";

    public final DeviceBleUpgradeActivity activity;

    public CheckUpdateCallback(DeviceBleUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.logInfo(true, TAG, "check update result ", errorCode);
        final List<CheckResultBeans.Component> components = new ArrayList<>();
        if (errorCode == 0) {
            if (data instanceof List) {
                for (Object item : (List<?>) data) {
                    if (item instanceof CheckResultBeans.Component) {
                        components.add((CheckResultBeans.Component) item);
                    }
                }
            } else if (data instanceof CheckResultBeans.Component) {
                components.add((CheckResultBeans.Component) data);
            }
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (components.isEmpty()) {
                    DeviceBleUpgradeActivity.accessShowNoVersion(activity);
                    return;
                }
                if (DeviceBleUpgradeActivity.componentList == null) {
                    DeviceBleUpgradeActivity.componentList = new ArrayList<>();
                }
                DeviceBleUpgradeActivity.componentList.addAll(components);
                activity.newVersion = components.get(0).getVersion();
                activity.showProgress(View.GONE);
                activity.newVersionText.setText(activity.newVersion);
                activity.newVersionLayout.setVisibility(View.VISIBLE);
                if (activity.newVersionRedTip != null) {
                    activity.newVersionRedTip.setVisibility(View.VISIBLE);
                }
                activity.statusText.setText("");
                activity.checkButton.setEnabled(true);
            }
        });
    }
}
