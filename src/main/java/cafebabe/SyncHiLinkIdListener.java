/*
 * Receives the outcome of a HiLink id sync started by SyncHiLinkIdTask. Result 0 starts a device
 * public-key sync, reports code 1 to the task's callback and records a success event. Any other
 * result is passed to onFailed. Device deletion requests are reported as an event and always
 * acknowledged.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.security.e2esecurity.openapi.callback.SyncHiLinkIdCallback;

import java.util.Set;

public class SyncHiLinkIdListener
        implements SyncHiLinkIdCallback
{
    public final SyncHiLinkIdTask task;

    public SyncHiLinkIdListener(SyncHiLinkIdTask task)
    {
        this.task = task;
    }

    /**
     * Reports the ids as a JSON event and returns true without deleting anything here.
     */
    public boolean deleteDevices(Set<String> deviceIds)
    {
        DeviceMgrOpenApi.reportEvent("Security_DeleteDevices",  JsonUtil.toJsonString(deviceIds), "");
        return true;
    }

    public void onFinished(int result)
    {
        Log.info(true, SecurityGuardManager.getLogTag(), new Object[] { "syncHiLinkId--result = ", Integer.valueOf(result) });
        // Success is passed on as code 1, the same code openTrustCircle treats as success.
        if (result == 0)
        {
            SecurityGuardManager.syncDevicePublicKey(null);
            Log.info(true, "no1", new Object[] { "openTrustCircle success " });
            if (this.task.callback != null) {
                this.task.callback.onSuccess(1, "", null);
            }
            DeviceMgrOpenApi.reportEvent("Security_SyncHiLinkIdSuccess", "", "");
        }
        else
        {
            Log.info(true, "no1", new Object[] { "openTrustCircle failed " });
            if (this.task.callback != null) {
                this.task.callback.onFailed(result, "", null);
            }
        }
    }
}
