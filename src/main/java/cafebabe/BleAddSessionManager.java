/*
 * Keeps a process-wide registry of sessions. One map ties a device id or calling package to a
 * session id, and the other ties a session id to its session object. Disconnecting resolves the
 * session id, drops the key's mapping, then releases and removes the session.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * session
 *
 */
public class BleAddSessionManager {
    private static final String TAG = "a";
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile BleAddSessionManager instance;
    // 管理session是通过deviceId和sessionId: the session id of each device or calling package, and the
    // session of each session id.
    public static Map<String, String> packageSessions = new ConcurrentHashMap<>();
    public static Map<String, BleSession> sessionManagers = new ConcurrentHashMap<>();

    public static BleAddSessionManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new BleAddSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 断开连接接口,清空session对象资源
     */
    /**
     * Releases the session of the calling package.
     */
    public void releaseSession(String sessionId, String sourcePackage) {
        // The package name is passed as the key into the id map, so a package is looked up and
        // removed just like a device id.
        disconnect(sessionId, sourcePackage);
    }

    public void disconnect(String sessionId, String deviceId) {
        String s = sessionId;
        // An explicit session id wins; the key is used to look one up only when the id is empty.
        if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(deviceId)) {
            s = packageSessions.get(deviceId);
        }
        if (TextUtils.isEmpty(s)) {
            Log.warn(true, TAG, new Object[]{"disconnect fail, get session is null"});
            return;
        }
        // The key's mapping is dropped before the session lookup, so it is removed even when no
        // session object is found.
        if (deviceId != null) {
            packageSessions.remove(deviceId);
        }
        BleSession bleSession = sessionManagers.get(s);
        if (bleSession == null) {
            Log.warn(true, TAG, new Object[]{"disconnect fail, get manager is null"});
        } else {
            bleSession.release();
            sessionManagers.remove(s);
        }
    }
}
