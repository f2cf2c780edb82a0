package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device.LogoutDeviceInfoEntity;

/**
 * Two logout jobs under one name:
 * - run(): start-up work of a customised build: brings the app's login state in line with the
 *   account app, so an account signed out there is signed out here too;
 * - executeParallel(): the open API's device logout (DeviceMgrOpenApi.logout), a cloud task like
 *   its sibling tasks.
 */
public class LogoutTask extends BaseTask<Object> implements Runnable {
    public final LogoutDeviceInfoEntity logoutDeviceInfo;

    public final BaseCallback<Object> callback;

    /**
     * The initializer argument is accepted but not kept.
     */
    public LogoutTask(HiScenarioInitializer initializer) {
        this(null, null);
    }

    public LogoutTask(LogoutDeviceInfoEntity logoutDeviceInfo, BaseCallback<Object> callback) {
        this.logoutDeviceInfo = logoutDeviceInfo;
        this.callback = callback;
    }

    @Override
    public void run() {
        AccountLoginHelper.syncHmsLogoutState();
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of the device logout is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "LogoutTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
