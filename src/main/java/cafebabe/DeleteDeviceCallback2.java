package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

public class DeleteDeviceCallback2 implements BaseCallback<Object> {
    public final DeviceNoRouterManager owner;
    public final int retryCount;

    public DeleteDeviceCallback2(DeviceNoRouterManager dnrm, int retryCount) {
        this.owner = dnrm;
        this.retryCount = retryCount;
    }

    @Override
    public void onResult(int i, String str, Object obj) {
        // Error code 0 means success; any other code schedules a retry.
        Log.info(true, "m", "handleDeleteDevice errCode ", i);
        if (i == 0) {
            this.owner.removeAllMessages();
            this.owner.sendMessageWithArg(12, 1000);
            return;
        }
        // Retries with message 11 after 1000 ms and one fewer attempt; for example, 3 becomes 2.
        this.owner.sendMessageDelayed(11, 1000L, this.retryCount - 1);
    }
}
