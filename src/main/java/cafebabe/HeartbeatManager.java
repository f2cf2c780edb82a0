/*
 * Sends a heartbeat request to a home device and turns the reply into a result code for the
 * caller's callback, also dispatching an event keyed 2011 with the outcome. getInstance lazily
 * builds one shared manager.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.entity.entity.builder.json.homedevice.HiLinkHeartbeatBuilder;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;

public class HeartbeatManager {
    private static final String FAILED = "ERR";
    private static final String OK = "ok";

    public static final Object lock = new Object();

    public static volatile HeartbeatManager instance = null;

    public static DeviceResponseCallback emptyCallback = new DeviceResponseCallback() {
        @Override
        public void onResponse(BaseEntityModel baseEntityModel) {
        }
    };

    public long lastHeartbeatTime = 0;

    /**
     * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees it
     * fully built.
     */
    public static HeartbeatManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HeartbeatManager();
                }
            }
        }
        return instance;
    }

    public static class HeartbeatCallback implements DeviceResponseCallback {
        public final BaseResultCallback callback;

        public HeartbeatCallback(BaseResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(BaseEntityModel baseEntityModel) {
            Long msgNo = 2011L;
            // A missing reply reports 112 with ERR and no data, and dispatches -1.
            if (baseEntityModel == null) {
                this.callback.onResult(112, FAILED, null);
                ErrorLogger.log(true, "r94", -99,
                        "msgno=", msgNo, "| response=null , HEARTBEAT failed. ");
                HiCarCryptoUtils.dispatchLongEvent(2011L, -1L);
            } else if (baseEntityModel.errorCode == 100003) {
                this.callback.onResult(100003, FAILED, baseEntityModel);
                ErrorLogger.log(true, "r94", baseEntityModel.errorCode,
                        "msgno=", msgNo, "| CSRF_EXPIRE, HEARTBEAT failed. ");
                HiCarCryptoUtils.dispatchLongEvent(2011L, 100003L);
            } else {
                this.callback.onResult(111, OK, baseEntityModel);
                HiCarCryptoUtils.dispatchLongEvent(2011L, 0L);
            }
        }
    }

    public void sendHeartbeat(BaseResultCallback callback) {
        // On a non-home device nothing is sent and the callback is never called.
        if (!DeviceTypeUtils.isHomeDevice()) {
            return;
        }
        HiLinkHeartbeatBuilder builder = new HiLinkHeartbeatBuilder();
        HeartbeatCallback callback2 = new HeartbeatCallback(callback);
        // The wrapper turns the raw reply into the codes above before the caller sees it.
        HiLinkRequestSender.send(2, builder, callback2);
    }
}
