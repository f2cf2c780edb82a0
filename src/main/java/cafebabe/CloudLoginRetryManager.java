package cafebabe;

import android.os.Handler;
import android.os.Looper;

/**
 * Connects the cloud message channel again after its login failed ("iot_cloud_login_fail"): up to
 * three attempts, 5, 10 and 20 s after the failures; an attempt whose connect starts (code 0)
 * clears the count, so a later failure begins with 5 s again.
 */
public final class CloudLoginRetryManager {
    private static final String TAG = "CloudLoginRetryManager";

    private static final int MAX_RETRY_COUNT = 3;

    private static final long FIRST_DELAY_MS = 5000L;

    private static final CloudLoginRetryManager INSTANCE = new CloudLoginRetryManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable retryTask = this::retry;

    private int retryCount;

    private boolean isRetryPending;

    private CloudLoginRetryManager() {
    }

    public static CloudLoginRetryManager getInstance() {
        return INSTANCE;
    }

    /**
     * A cloud login failed: another connect is scheduled unless the attempts are used up or one is
     * already waiting.
     */
    public synchronized void onLoginFailed() {
        if (retryCount >= MAX_RETRY_COUNT) {
            AppLogger.warn(true, TAG, "cloud login retries used up");
            return;
        }
        if (isRetryPending) {
            return;
        }
        isRetryPending = true;
        long delay = FIRST_DELAY_MS << retryCount;
        retryCount++;
        AppLogger.info(true, TAG, "cloud login retry ", retryCount, " in ", delay);
        handler.postDelayed(retryTask, delay);
    }

    private void retry() {
        synchronized (this) {
            isRetryPending = false;
        }
        SecurityMsgDispatcher.INSTANCE.connect((errorCode, msg, data) -> {
            if (errorCode == 0) {
                synchronized (CloudLoginRetryManager.this) {
                    retryCount = 0;
                }
            }
        });
    }
}
