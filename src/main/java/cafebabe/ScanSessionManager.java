/*
 * Keeps up to ten scan sessions in one lazily created, process-wide instance, each a
 * DeviceDiscoverer tied to the client that asked for it and keyed by a random id.
 * allocateScanSession adds entries, getScanManager looks them up and releaseScanSession drops
 * them, all under sessionLock since the map is a plain HashMap. When packageListener gets a client
 * with error code 0, that client leaves scanClients and each session it owns is removed, with its
 * discoverer released on a worker thread.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 发现扫描服务
 *
 */
public class ScanSessionManager {
    public static volatile ScanSessionManager instance;

    public static final Object instanceLock = new Object();

    public static final Object sessionLock = new Object();

    /**
     * Not thread-safe by itself; every access in this class holds sessionLock.
     */
    public Map<String, DeviceDiscoverer> sessions = new HashMap<>();

    public ConcurrentLinkedQueue<ClientInfoEntity> scanClients = new ConcurrentLinkedQueue<>();

    public BaseCallback<ClientInfoEntity> packageListener = new BaseCallback<ClientInfoEntity>() {
        @Override
        public void onResult(int errorCode, String message, ClientInfoEntity clientInfoEntity) {
            if (clientInfoEntity != null && errorCode == 0) {
                ScanSessionManager.this.scanClients.remove(clientInfoEntity);
                ScanSessionManager.this.removeDiscardScanManager(clientInfoEntity);
            }
        }
    };

    /**
     * Double-checked locking; the volatile field makes the built instance visible to threads that
     * skip the lock.
     */
    public static ScanSessionManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ScanSessionManager();
                }
            }
        }
        return instance;
    }

    public String allocateScanSession(@Nullable ClientInfoEntity clientInfo) {
        DeviceDiscoverer deviceDiscoverer;
        String sessionId;
        synchronized (sessionLock) {
            // Caps open sessions at ten; an eleventh request gets an empty string, which callers
            // must treat as failure.
            if (this.sessions.size() >= 10) {
                Log.warn(true, "g", new Object[]{"allocateScanSession fail ", Integer.valueOf(this.sessions.size())});
                return "";
            }
            // A 36-character random UUID with its four hyphens removed gives a 32-character id.
            sessionId = UUID.randomUUID().toString().replace("-", "");
            deviceDiscoverer = new DeviceDiscoverer(AppContext2.appContext, clientInfo);
            this.sessions.put(sessionId, deviceDiscoverer);
        }
        return sessionId;
    }

    public final void removeDiscardScanManager(ClientInfoEntity clientInfo) {
        if (clientInfo == null) {
            return;
        }
        // Discoverers are collected under the lock but released later on the thread pool, so
        // release never runs while sessionLock is held or on the caller's thread.
        ArrayList<DeviceDiscoverer> arrayList = new ArrayList<>();
        synchronized (sessionLock) {
            Log.info(true, "g", new Object[]{"removeDiscardScanManager ", CommonLibUtil.fuzzyHalfData(clientInfo.getPackageName()), ", ", Integer.valueOf(clientInfo.getPid()), ", ", Integer.valueOf(clientInfo.getUid()), ", ", Integer.valueOf(this.sessions.size())});
            Iterator<DeviceDiscoverer> it = this.sessions.values().iterator();
            while (it.hasNext()) {
                DeviceDiscoverer next = it.next();
                // Matches by equals on the client info, so every session of that client is
                // removed, not just one.
                if (next != null && clientInfo.equals(next.clientInfo)) {
                    arrayList.add(next);
                    it.remove();
                }
            }
            Log.info(true, "g", new Object[]{"removeDiscardScanManager ", Integer.valueOf(this.sessions.size())});
        }
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                for (DeviceDiscoverer deviceDiscoverer : arrayList) {
                    deviceDiscoverer.release();
                }
                arrayList.clear();
            }
        });
    }

    public DeviceDiscoverer getScanManager(String sessionId) {
        synchronized (sessionLock) {
            return this.sessions.get(sessionId);
        }
    }

    /**
     * An empty id is ignored, and an unknown id leaves the map unchanged.
     */
    public void releaseScanSession(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        synchronized (sessionLock) {
            this.sessions.remove(sessionId);
        }
    }
}
