/*
 * Keeps one CoAP session record per device MAC in a process-wide singleton and serves sequence
 * numbers and session lookups from it. createBleDeviceSession first queries the device version
 * over BLE, then starts a SessionCreateTask with a callback that is given this manager. getSession
 * may queue a background refresh for stale family sessions while still returning the current
 * record.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSessionEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleSessionManager {
    public static final Object SESSION_LOCK = new Object();
    private static final String TAG = "cafebabe.gh1";
    /**
     * Double-checked locking on SESSION_LOCK. volatile lets other threads see the fully
     * constructed instance after the first null check.
     */
    public static volatile BleSessionManager sInstance;
    public Map<String, CoapSessionRecord> mSessions = new ConcurrentHashMap();

    public static BleSessionManager getInstance() {
        if (sInstance == null) {
            synchronized (SESSION_LOCK) {
                if (sInstance == null) {
                    sInstance = new BleSessionManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns Long.MIN_VALUE for an empty MAC or an unknown session. The next value wraps modulo
     * 2147483647, so 2147483646 becomes 0. synchronized keeps two callers from reading the same
     * old value.
     */
    public synchronized long nextSequence(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return Long.MIN_VALUE;
        }
        CoapSessionEntity coapSessionEntity = this.mSessions.get(mac);
        if (coapSessionEntity == null) {
            return Long.MIN_VALUE;
        }
        long sequence = (coapSessionEntity.getSequence() + 1L) % 2147483647L;
        coapSessionEntity.setSequence(sequence);
        return sequence;
    }

    public CoapSessionRecord getSession(String mac) {
        CoapSessionRecord coapSessionRecord = this.mSessions.get(mac);
        if (coapSessionRecord == null || TextUtils.isEmpty(mac)) {
            return coapSessionRecord;
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = DeviceManager.getInstance().get(coapSessionRecord.deviceId);
        // The record comes back unchanged unless its device is known, has role family and the
        // record is older than 300000 ms (five minutes). In that case a refresh is queued, and the
        // old record is still returned without waiting.
        if (hiLinkDeviceEntity == null || !"family".equals(hiLinkDeviceEntity.getRole()) || System.currentTimeMillis() - coapSessionRecord.timestamp <= 300000) {
            return coapSessionRecord;
        }
        Log.info(true, TAG, "refresh session");
        ThreadPoolUtil.execute(new SessionRefreshTask(this, coapSessionRecord, mac, hiLinkDeviceEntity), 3000L);
        return coapSessionRecord;
    }

    /**
     * Each invalid input only logs a warning, and the callback is never called. A failed version
     * query leaves the service type at -1, and session creation still goes ahead with that value.
     */
    public void createBleDeviceSession(String deviceId, String mac, String role, BaseCallback<CoapSessionRecord> baseCallback) {
        if (baseCallback == null) {
            Log.warn(true, TAG, "createBleDeviceSession callback is null");
        } else if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || TextUtils.isEmpty(role)) {
            Log.warn(true, TAG, "createBleDeviceSession params error");
        } else {
            BleCommandClient bleCommandClient = new BleCommandClient();
            bleCommandClient.queryDeviceVersion(mac, new BaseCallback<String>() {
                @Override
                public void onResult(int resultCode, String msg, String version) {
                    Log.info(true, TAG, "query device version code: ", Integer.valueOf(resultCode));
                    int serviceType = -1;
                    if (resultCode == 0) {
                        serviceType = ListUtil2.getServiceType(version);
                        Log.info(true, TAG, "current service: ", Integer.valueOf(serviceType));
                    }
                    Log.info(true, TAG, "createBleDeviceSession: start");
                    final SessionCreateCallback sessionCreateCallback = new SessionCreateCallback(BleSessionManager.this, mac, serviceType, role, baseCallback);
                    new SessionCreateTask(deviceId, mac, serviceType, sessionCreateCallback).executeParallel();
                }
            });
        }
    }

    public static String getTag() {
        return TAG;
    }
}
