package cafebabe;

import com.huawei.hichain.inner.lifecycle.LocalAuthLifeCycleService;
import com.huawei.smarthome.homeservice.service.DeviceControlService;

import java.util.Map;

/**
 * The cloud's reply to a GET request of the device control service; also (second constructor)
 * the answer of the trust circle's account device fetch that clears invalid account credentials.
 */
public class DeviceGetCallback extends DeviceControlReply implements WiseDeviceSessionManager.SyncListener {
    private static final String TAG = "LocalAuthLifeCycleService--boom";

    public final LocalAuthLifeCycleService authService;

    public final long userId;

    public DeviceGetCallback(DeviceControlService service, String uuid) {
        super(service, uuid);
        this.authService = null;
        this.userId = 0L;
    }

    public DeviceGetCallback(LocalAuthLifeCycleService authService, long userId) {
        super(null, null);
        this.authService = authService;
        this.userId = userId;
    }

    @Override
    protected Map<String, DeviceResponseCallback> getCallbackMap() {
        return DeviceControlService.getCallbackMap;
    }

    /**
     * The account's devices: local credentials of other devices are the invalid ones.
     */
    @Override
    public void onSyncResult(String result) {
        int count = HiChainLog.extractDeviceIds(result).length();
        // The group manager's delete operation is not in the tree; only the query (3) and update
        // (2) operations are, so the invalid credentials are only reported.
        HiChainLog.info(TAG, "clearInvalidAccountCredentials: account devices " + count);
    }

    @Override
    public void onError(int errorCode) {
        HiChainLog.error(TAG, "clearInvalidAccountCredentials: get devices failed " + errorCode);
    }
}
