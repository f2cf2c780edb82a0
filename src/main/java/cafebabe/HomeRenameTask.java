package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * After the cloud login: when the user has not renamed the home yet (the cloud's
 * "family-name-update-state"), gives the current home the original name kept in the cloud
 * ("familynamekey") through the controller's modifyHomeName, which marks the name updated.
 */
public class HomeRenameTask implements Runnable {
    private static final String TAG = "HomeRenameTask";

    public final DeviceActionController controller;

    public HomeRenameTask(DeviceActionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        HomeManageUtils.getHomeNameUpdateState(new BaseResultCallback<Object>() {
            @Override
            public void onResult(int errorCode, String msg, Object data) {
                if (errorCode != 0) {
                    AppLogger.warn(true, TAG, "query home name state failed ", errorCode);
                    return;
                }
                if (Boolean.TRUE.equals(data)) {
                    controller.homeNameUpdated = true;
                    return;
                }
                HomeManageUtils.getOriginalHomeNameFromCloud(new BaseResultCallback<Object>() {
                    @Override
                    public void onResult(int code, String message, Object name) {
                        String homeId = DataBaseApi.getCurrentHomeId();
                        if (code != 0 || !(name instanceof String) || TextUtils.isEmpty((String) name)
                            || TextUtils.isEmpty(homeId)) {
                            AppLogger.info(true, TAG, "no original home name, code ", code);
                            return;
                        }
                        controller.modifyHomeName(homeId, (String) name);
                    }
                });
            }
        });
    }
}
