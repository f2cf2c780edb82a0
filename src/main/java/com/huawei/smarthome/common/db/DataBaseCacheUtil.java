/*
 * Keeps a process-wide in-memory copy of internal storage key/value pairs plus login info, and
 * writes changed keys to the database in batches on a background HandlerThread. putCache marks a
 * key as pending; SyncHandler runs loopCheckSync, which persists pending keys through doSync and
 * reschedules itself every CHECK_SYNC_INTERNAL milliseconds. preload must run first in the main
 * process: it loads login info and creates the handler, and until then putCache and syncNow queue
 * keys but never start a pass. Login info access and the cache check are limited to the main
 * process through isMainProcess, and recursive file deletion spares "lib" entries and, optionally,
 * the database file.
 */
package com.huawei.smarthome.common.db;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;

import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageManger;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.LoginInfoTable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class DataBaseCacheUtil {
    public static final String TAG = DataBaseCacheUtil.class.getSimpleName();

    public static final String LIB_FILE_MANE = "lib";

    public static final String SMART_HOME_DB_NAME = "SmartHome.db";

    /**
     * Values held in sProcessStatus: NULL means not yet decided, and isMainProcess replaces it
     * with SUB or MAIN on its first call.
     */
    public static final int PROCESS_STATUS_NULL = -1;

    public static final int PROCESS_STATUS_SUB = 0;

    public static final int PROCESS_STATUS_MAIN = 1;

    /**
     * Initial capacity of the two lists built in doSync; they grow past it when more keys are
     * pending.
     */
    public static final int WAIT_SYNC_SET_SIZE = 13;

    public static int sProcessStatus = PROCESS_STATUS_NULL;

    public static final Object LOCK = new Object();

    public static ConcurrentHashMap<String, String> sInternalStorageMap = new ConcurrentHashMap<>(10);

    /**
     * Keys written on the main looper and not yet persisted; as a CopyOnWriteArraySet it lets
     * doSync iterate a snapshot while removing entries and while callers add more.
     */
    public static Set<String> sWaitSyncSet = new CopyOnWriteArraySet<>();

    public static LoginInfoTable sLoginInfoTable = null;

    public static HmsLoginInfoTable sHmsLoginInfoTable = null;

    /**
     * Delay in milliseconds between periodic sync passes, used by loopCheckSync.
     */
    public static final int CHECK_SYNC_INTERNAL = 1200;

    /**
     * Pending-key count that triggers an immediate sync, used by putCache.
     */
    public static final int MAX_WAIT_SYNC_SIZE = 10;

    public static final int MSG_CHECK_SYNC = 0;

    /**
     * Created lazily by initSyncHandler under LOCK; while sHandler is null, every send below is
     * skipped.
     */
    public static volatile HandlerThread sHandlerThread = null;

    public static volatile SyncHandler sHandler = null;

    /**
     * Scans running processes for this pid and returns its name; an empty string comes back when
     * the context, the activity service or the process list is unavailable, or when no entry
     * matches.
     */
    public static String getCurrentProcessName() {
        ActivityManager activityManager;
        Context applicationContext = AppContextHelper.getGlobalContext();
        if (applicationContext == null) {
            return "";
        }
        Object systemService = applicationContext.getSystemService("activity");
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        if (activityManager == null) {
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return "";
        }
        int myPid = android.os.Process.myPid();
        String processName = "";
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo != null && runningAppProcessInfo.pid == myPid) {
                processName = runningAppProcessInfo.processName;
            }
        }
        return processName;
    }

    /**
     * The first call decides and stores the answer for the rest of the process: it counts as main
     * when its name equals the package name. If the global context is missing on that first call,
     * SUB is stored and later calls return false even once a context exists.
     */
    public static synchronized boolean isMainProcess() {
        boolean isMain;
        synchronized (DataBaseCacheUtil.class) {
            if (sProcessStatus == PROCESS_STATUS_NULL) {
                Context applicationContext = AppContextHelper.getGlobalContext();
                if (applicationContext != null) {
                    isMain = TextUtils.equals(applicationContext.getPackageName(), getCurrentProcessName());
                } else {
                    isMain = false;
                }
                if (isMain) {
                    sProcessStatus = PROCESS_STATUS_MAIN;
                } else {
                    sProcessStatus = PROCESS_STATUS_SUB;
                }
            }
            if (sProcessStatus == PROCESS_STATUS_MAIN) {
                isMain = true;
            } else {
                isMain = false;
            }
        }
        return isMain;
    }

    /**
     * Recursively deletes a file or directory, returning false for null, a missing path or a
     * failed delete; only the top-level result is returned, and child failures are only logged.
     */
    public static boolean deleteFile(File file, boolean withDatabase) {
        boolean isDeleted = false;
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    deleteSubFile(withDatabase, listFiles);
                }
            }
            isDeleted = file.delete();
            if (!isDeleted) {
                AppLogger.warnLog(true, TAG, SecurityHelper.maskSensitive(file.getPath()), " delete fail");
            }
        }
        return isDeleted;
    }

    public static void deleteSubFile(boolean withDatabase, File[] files) {
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Entries named "lib" are never deleted. The SmartHome database file is kept unless
            // withDatabase is true. A kept child leaves its parent non-empty, so the parent's
            // delete then fails.
            if (!(file == null || TextUtils.equals(file.getName(), LIB_FILE_MANE) || (!withDatabase && TextUtils.equals(
                file.getName(), SMART_HOME_DB_NAME)))) {
                deleteFile(file, withDatabase);
            }
        }
    }

    /**
     * Outside the main process this logs and leaves the field untouched, and the getters below
     * return null, so processes other than main never see login info through this class.
     */
    public static void setLoginInfo(LoginInfoTable loginInfoTable) {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "setLoginInfo() return, current process is not main process");
            return;
        }
        sLoginInfoTable = loginInfoTable;
    }

    public static void setHmsLoginInfo(HmsLoginInfoTable hmsLogIn) {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "setLoginInfo() return, current process is not main process");
            return;
        }
        sHmsLoginInfoTable = hmsLogIn;
    }

    public static LoginInfoTable getLoginInfo() {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "getLoginInfo() return, current process is not main process");
            return null;
        }
        return sLoginInfoTable;
    }

    public static HmsLoginInfoTable getHmsLoginInfo() {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "getLoginInfo() return, current process is not main process");
            return null;
        }
        return sHmsLoginInfoTable;
    }

    /**
     * Unlike isCached, this reads the map in any process; empty keys give null, as does a key
     * never put.
     */
    public static String getCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return sInternalStorageMap.get(key);
    }

    public static boolean isCached(String key) {
        if (TextUtils.isEmpty(key) || !isMainProcess()) {
            return false;
        }
        return sInternalStorageMap.containsKey(key);
    }

    /**
     * Null values are not cached. Only writes made on the main looper with needSync set are queued
     * for persistence. Other writes stay memory-only until a later queued write of the same key.
     */
    public static void putCache(String key, String value, boolean needSync) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        sInternalStorageMap.put(key, value);
        if (needSync && Looper.myLooper() == Looper.getMainLooper()) {
            sWaitSyncSet.add(key);
            // Reaching ten pending keys replaces any scheduled pass with an immediate one;
            // rewriting a key that is already pending does not grow the set, so ten writes of one
            // key never trigger it.
            if (sWaitSyncSet.size() >= MAX_WAIT_SYNC_SIZE && sHandler != null) {
                sHandler.removeMessages(MSG_CHECK_SYNC);
                sHandler.sendEmptyMessage(MSG_CHECK_SYNC);
            }
        }
    }

    /**
     * Clears cached pairs and login info in the main process; pending keys stay queued, and doSync
     * skips any key no longer in the map, so those writes are dropped.
     */
    public static void release() {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "release() return, current process is not main process");
            return;
        }
        sInternalStorageMap.clear();
        sLoginInfoTable = null;
    }

    public static void preloadLoginInfo() {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "preloadLoginInfo() return, current process is not main process");
            return;
        }
        try {
            // Reads the login row for the user id cached under "last_id"; an SQLite failure is
            // logged and the previous value is kept.
            sLoginInfoTable = LoginInfoManager.get(
                DataBaseApi.getInternalStorage("last_id"));
        } catch (SQLiteException unused) {
            AppLogger.errorLog(false, TAG, "preloadInternalStorage SQLiteException msg ==");
        }
    }

    public static void preload() {
        if (!isMainProcess()) {
            AppLogger.errorLog(true, TAG, "preload return, current process is not main process");
            return;
        }
        preloadLoginInfo();
        initSyncHandler();
        AppLogger.infoLog(true, TAG, "load finsh");
    }

    /**
     * Double-checked creation under LOCK, with the volatile fields making the created objects
     * visible to other threads. The handler is bound to the thread's looper, and getLooper needs
     * the thread started, which is why start comes first.
     */
    public static void initSyncHandler() {
        if (sHandlerThread == null) {
            synchronized (LOCK) {
                if (sHandlerThread == null) {
                    sHandlerThread = new HandlerThread(TAG);
                }
            }
        }
        sHandlerThread.start();
        if (sHandler == null) {
            synchronized (LOCK) {
                if (sHandler == null) {
                    sHandler = new SyncHandler(sHandlerThread.getLooper());
                }
            }
        }
    }

    /**
     * Runs one pass, then drops any queued pass and schedules the next after 1200 ms; once the
     * first MSG_CHECK_SYNC arrives, passes repeat every 1.2 seconds whether or not keys are
     * pending.
     */
    public static void loopCheckSync() {
        doSync();
        if (sHandler != null) {
            sHandler.removeMessages(MSG_CHECK_SYNC);
            sHandler.sendEmptyMessageDelayed(MSG_CHECK_SYNC, CHECK_SYNC_INTERNAL);
        }
    }

    /**
     * Does nothing when no keys are pending; otherwise any delayed pass is replaced by an
     * immediate one on the handler thread.
     */
    public static void syncNow() {
        if (sWaitSyncSet.isEmpty()) {
            return;
        }
        if (sHandler != null) {
            sHandler.removeMessages(MSG_CHECK_SYNC);
            sHandler.sendEmptyMessage(MSG_CHECK_SYNC);
        }
    }

    public static void doSync() {
        if (sWaitSyncSet.isEmpty()) {
            return;
        }
        ArrayList<InternalStorageTable> arrayList = new ArrayList<>(WAIT_SYNC_SET_SIZE);
        List<String> syncedKeys = new ArrayList<>(WAIT_SYNC_SET_SIZE);
        // Empty keys and keys already removed from the map are dropped here without being written.
        for (String key : sWaitSyncSet) {
            sWaitSyncSet.remove(key);
            if (!TextUtils.isEmpty(key)) {
                if (!sInternalStorageMap.containsKey(key)) {
                    continue;
                }
                InternalStorageTable internalStorageTable = new InternalStorageTable();
                internalStorageTable.setKey(key);
                internalStorageTable.setValue(sInternalStorageMap.get(key));
                arrayList.add(internalStorageTable);
                syncedKeys.add(key);
            }
        }
        // Each key leaves the pending set only when it is read for the batch, so keys queued
        // meanwhile stay queued. A failed batch is queued again for the next pass.
        if (!InternalStorageManger.batchInsert(arrayList)) {
            AppLogger.errorLog(true, TAG, " loopCheckSync failed");
            sWaitSyncSet.addAll(syncedKeys);
        }
    }

    /**
     * Runs on the HandlerThread looper, so passes started by messages write to the database off
     * the main thread; messages other than MSG_CHECK_SYNC are ignored.
     */
    public static class SyncHandler extends Handler {
        public SyncHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public void handleMessage(Message message) {
            if (message == null) {
                return;
            }
            if (message.what == DataBaseCacheUtil.MSG_CHECK_SYNC) {
                DataBaseCacheUtil.loopCheckSync();
            }
        }
    }
}
