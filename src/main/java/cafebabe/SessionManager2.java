package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * session
 *
 */
public class SessionManager2 {
    private static final String TAG = "a";
    public static final Object lock = new Object();
    /**
     * Volatile so double-checked locking never hands out a half-built instance.
     */
    public static volatile SessionManager2 instance;
    // 管理session是通过deviceId和sessionId
    public static Map<String, String> sessionByDevice = new ConcurrentHashMap<>();
    public static Map<String, BleSession> managers = new ConcurrentHashMap<>();

    public static SessionManager2 getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SessionManager2();
                }
            }
        }
        return instance;
    }

    /**
     * 断开连接接口,清空session对象资源
     */
    public void disconnect(String sessionId, String deviceId) {
        String s = sessionId;
        if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(deviceId)) {
            s = sessionByDevice.get(deviceId);
        }
        if (TextUtils.isEmpty(s)) {
            Log.warn(true, TAG, new Object[]{"disconnect fail, get session is null"});
            return;
        }
        if (deviceId != null) {
            sessionByDevice.remove(deviceId);
        }
        // A mapping may point to a session that no longer exists; that only logs a warning.
        BleSession bleSession = managers.get(s);
        if (bleSession == null) {
            Log.warn(true, TAG, new Object[]{"disconnect fail, get manager is null"});
        } else {
            bleSession.release();
            managers.remove(s);
        }
    }
}
