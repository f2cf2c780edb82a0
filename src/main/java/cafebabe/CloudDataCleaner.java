package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Clears the data the app keeps from the cloud for the signed-in account (rules and scenes,
 * feedback, operation content) and the account's local session data. While a page pauses the
 * cleaning, a requested clean waits until it resumes. It also keeps the user experience plan value
 * of a signed-in user and tells the registered page of a change.
 */
public final class CloudDataCleaner {
    private static final String TAG = "CloudDataCleaner";

    private static final String KEY_USER_EXP_VALUE = "user_experience_plan_value";

    public static volatile boolean isActive;

    private static boolean isPaused;

    private static boolean isCloudCleanPending;

    private static TextResultCallback userExpCallback;

    private CloudDataCleaner() {
    }

    /**
     * Clears the operation content fetched from the cloud; it is fetched again when needed.
     */
    public static void clear() {
        AppLogger.logInfo(true, TAG, "clear operation data");
        DataBaseApi.clearOperationData();
    }

    /**
     * Clears everything the app keeps from the cloud for the account.
     */
    public static void clearCloudData() {
        synchronized (CloudDataCleaner.class) {
            if (isPaused) {
                isCloudCleanPending = true;
                AppLogger.logInfo(true, TAG, "clearCloudData paused, pending");
                return;
            }
            isCloudCleanPending = false;
        }
        AppLogger.logInfo(true, TAG, "clearCloudData");
        DataBaseApi.clearIftttData();
        DataBaseApi.clearFeedbackData();
        clear();
    }

    /**
     * Clears the local session data of the account.
     */
    public static void clearLocalData() {
        AppLogger.logInfo(true, TAG, "clearLocalData");
        DataBaseApi.clearInternalStorageData();
    }

    /**
     * On leaving the app: the cloud data is cleared at once, even while cleaning is paused.
     */
    public static void clearAll() {
        synchronized (CloudDataCleaner.class) {
            isPaused = false;
        }
        clearCloudData();
    }

    public static synchronized void enableCleaning() {
        isPaused = false;
        isCloudCleanPending = false;
    }

    public static synchronized void pauseCleaning() {
        isPaused = true;
    }

    /**
     * Cleaning goes on; a clean requested while paused runs now.
     */
    public static void resumeCleaning() {
        boolean isPending;
        synchronized (CloudDataCleaner.class) {
            isPaused = false;
            isPending = isCloudCleanPending;
        }
        if (isPending) {
            clearCloudData();
        }
    }

    public static synchronized void setUserExpCallback(TextResultCallback callback) {
        userExpCallback = callback;
    }

    /**
     * Saves the user experience plan value ("true" / "false") and tells the registered page.
     */
    public static void setUserExpValue(String value) {
        DataBaseApi.setInternalStorage(KEY_USER_EXP_VALUE, value);
        TextResultCallback callback;
        synchronized (CloudDataCleaner.class) {
            callback = userExpCallback;
        }
        if (isActive && callback != null) {
            callback.onResult(value);
        }
    }
}
