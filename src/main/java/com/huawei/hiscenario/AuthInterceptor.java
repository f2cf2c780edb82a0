/*
 * Adds a trace id and the shared common headers to every outgoing HTTP request, works out an
 * analytics event name from the URL, and reports each call once it returns. A 401 response starts
 * access-token refresh handling under the lock. At most one new refresh starts per 10 seconds, and
 * within a one-minute window refresh handling runs only while the 401 count is at most 5. A
 * TokenRefreshCallback registered with TokenRefresher completes the current RefreshWaiter.
 * intercept then blocks up to 2 seconds on that waiter before deciding what to return.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.StringSlicer;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;
import com.huawei.hms.framework.network.restclient.hwhttp.Interceptor;
import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the type of AuthInterceptor
 *
 */
public class AuthInterceptor implements Interceptor {

    public static final Logger LOG = LoggerFactory.getLogger(AuthInterceptor.class);

    /**
     * Length of the window in which 401 responses are counted; once more than this has passed
     * since windowStartNanos, the count starts again.
     */
    public static final long RESET_WINDOW_NANOS = TimeUnit.MINUTES.toNanos(1);

    /**
     * Minimum gap between two refresh starts; a 401 arriving sooner waits on the refresh already
     * pending instead of starting a new one.
     */
    public static final long MIN_REFRESH_INTERVAL_NANOS = TimeUnit.SECONDS.toNanos(10);

    /**
     * Taken while the window, count, refresh timestamp, callback and pending waiter are updated;
     * each RefreshWaiter builds its Condition from this lock, so completing and waiting use the
     * same lock.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public long windowStartNanos;

    /**
     * Number of 401 responses handled in the current window; it goes back to 0 when the window
     * expires.
     */
    public int mCount;

    /**
     * Nanotime at which the latest refresh was started; TokenRefreshCallback moves it back on
     * failure so the next 401 can refresh at once.
     */
    public long lastRefreshNanos;

    /**
     * Callback registered with TokenRefresher for the latest refresh; it is swapped out and
     * unregistered when a newer refresh starts.
     */
    public DataCallback2<IAuthHuaweiId> refreshCallback;

    /**
     * Waiter for the latest refresh; 401s arriving within the 10-second interval all wait on this
     * same waiter and so share one refresh.
     */
    public RefreshWaiter pendingRefresh;

    public AuthInterceptor() {
        long now = System.nanoTime();
        windowStartNanos = now;
        // Backdating by the minimum interval lets the very first 401 start a refresh immediately.
        lastRefreshNanos = System.nanoTime() - MIN_REFRESH_INTERVAL_NANOS;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oriRequest = chain.request();
        Request.Builder builder = oriRequest.newBuilder();
        Map<String, String> headers = RequestHeaders.INSTANCE.headers;
        // A trace id the caller supplied is kept; a new one is generated and added only when it is
        // missing or empty.
        String traceId = ScenarioOptional.ofNullable(oriRequest.getHeaders()).map(it -> it.get("x-traceid")).orElse(null);
        if (TextUtils.isEmpty(traceId)) {
            traceId = RequestHeaders.INSTANCE.newTraceId();
            builder.addHeader("x-traceid", traceId);
        }
        LOG.info("traceId is {}", traceId);

        // The shared headers are read on every request, so an Authorization value stored after a
        // successful refresh applies to all later calls.
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = builder.build();
        String url = request.getUrl().getUrl();
        String eventName;
        if (url.contains("*")) {
            // the event name is enclosed in '*' and is removed from the url together with the preceding character
            int index = url.indexOf('*');
            int lastIndex = url.lastIndexOf('*');
            eventName = cafebabe.StringUtils2.safeSubstring(url, index + 1, lastIndex);
            String newUrl = StringSlicer.replace(url, cafebabe.StringUtils2.safeSubstring(url, index - 1, lastIndex + 1), "");
            request.getUrl().setUrl(newUrl);
        } else {
            // Without the marker, the event name is looked up by the HTTP method joined directly
            // to the URL path, for example the key GET/v1/scenes.
            String key = request.getMethod() + request.getUrl().getURL().getPath();
            eventName = ReportHelper.apiEventNames.get(key);
        }
        long reportHttpLogTime = System.currentTimeMillis();
        ReportHelper.traceIdHolder.set(traceId);
        Response response = chain.proceed(request);
        // The reported duration covers only chain.proceed and is measured in wall-clock
        // milliseconds.
        LinkedHashMap<String, String> reportHttpLog = ReportHelper.buildHttpLogParams(eventName, request, response, reportHttpLogTime, System.currentTimeMillis() - reportHttpLogTime, traceId);
        HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_interface_trigger", reportHttpLog);
        // Any response other than 401, whether success or error, is returned as is; only a 401
        // goes on to the refresh handling.
        if (response.getCode() != 401) {
            return response;
        }

        DataCallback2<IAuthHuaweiId> oldCallback = null;
        TokenRefreshCallback callback = null;
        long nowNanos = System.nanoTime();
        try {
            lock.lock();
            // The window has expired, so the count restarts; for example, if the window began at
            // t=0 and a 401 arrives at t=61 s, mCount is reset to 0.
            if (nowNanos - windowStartNanos > RESET_WINDOW_NANOS) {
                LOG.error("Confine Time ended. reset count");
                windowStartNanos = nowNanos;
                mCount = 0;
            }

            // The count is checked before it is incremented, so 401s 1 to 6 in a window pass
            // (mCount 0 to 5). The 7th and later ones return the 401 without refreshing or
            // waiting.
            if (mCount > 5) {
                LOG.error("401 response exceed maximum count in 1 minute. Will not refresh AT this time.");
                return response;
            }
            mCount++;

            // Only one refresh starts per 10 seconds. For example, a 401 at t=3 s after a refresh
            // at t=0 skips this block and waits on the existing pendingRefresh.
            if (nowNanos - lastRefreshNanos >= MIN_REFRESH_INTERVAL_NANOS) {
                pendingRefresh = new RefreshWaiter();
                lastRefreshNanos = nowNanos;
                // The previous callback is kept so it can be unregistered after the lock is
                // released and the new callback is registered.
                oldCallback = refreshCallback;
                callback = new TokenRefreshCallback(this, pendingRefresh, nowNanos);
                refreshCallback = callback;
            }
        } finally {
            lock.unlock();
        }

        // The new callback is registered before refresh() is called, so even a result delivered
        // quickly still reaches it.
        if (callback != null) {
            TokenRefresher refresher = TokenRefresher.INSTANCE;
            refresher.addListener(callback);
            refresher.authRefresher.refresh();
        }
        if (oldCallback != null) {
            TokenRefresher.INSTANCE.removeListener(oldCallback);
        }
        try {
            long beginWaitTime = System.currentTimeMillis();
            LOG.info("the begin wait time={}", beginWaitTime);
            // Waits up to 2 seconds, and returns at once if the waiter is already complete. The
            // result is true only for a successful refresh; false covers both a timeout and a
            // failed refresh.
            boolean isAwaitSuccess = pendingRefresh.await(2000, TimeUnit.MILLISECONDS);
            LOG.info("isAwaitSuccess:{}", isAwaitSuccess);
            long endWaitTime = System.currentTimeMillis();
            LOG.info("the end wait time={}/total time={}", endWaitTime, endWaitTime - beginWaitTime);

            // After a successful refresh the 401 response is closed and an IOException is thrown
            // in its place; a timeout or failed refresh falls through and the 401 is returned.
            if (isAwaitSuccess) {
                response.close();
                throw new IOException("AT is error and retry is over this time!");
            }
            LOG.error("WaitATRefreshed timeout!");
        } catch (InterruptedException exception) {
            LOG.error("WaitATRefreshed has been interrupted!");
            // Restores the interrupt flag for the caller; the 401 response is still returned.
            Thread.currentThread().interrupt();
        }
        return response;
    }

    ReentrantLock getLock() {
        return lock;
    }

    long getLastRefreshNanos() {
        return lastRefreshNanos;
    }

    void setLastRefreshNanos(long value) {
        lastRefreshNanos = value;
    }

    /**
     * One-shot holder for the result of a single refresh: the first complete call sets the result
     * and wakes all waiters, and later calls change nothing.
     */
    public class RefreshWaiter {

        static final int RESULT_UNKNOWN = 0;
        static final int RESULT_SUCCESS = 1;
        static final int RESULT_FAILED = 2;

        /**
         * Built from the interceptor's lock, so complete, await and the interceptor's bookkeeping
         * all synchronize on one lock.
         */
        public final Condition condition = getLock().newCondition();

        public int mResult;

        public void complete(int aResult) {
            try {
                getLock().lock();
                if (mResult == RESULT_UNKNOWN) {
                    mResult = aResult;
                    condition.signalAll();
                }
            } finally {
                getLock().unlock();
            }
        }

        /**
         * Loops on awaitNanos with the time left so that spurious wakeups are handled. For
         * example, 2000 ms becomes 2,000,000,000 ns, and each wakeup subtracts the time already
         * spent waiting.
         */
        public boolean await(long nanosTimeout, TimeUnit unit) throws InterruptedException {
            if (mResult == RESULT_UNKNOWN) {
                long remains = unit.toNanos(nanosTimeout);
                try {
                    getLock().lock();
                    while (mResult == RESULT_UNKNOWN) {
                        if (remains <= 0) {
                            return false;
                        }
                        remains = condition.awaitNanos(remains);
                    }
                } finally {
                    getLock().unlock();
                }
            }
            // Only RESULT_SUCCESS gives true; RESULT_FAILED gives false, the same as a timeout.
            return mResult == RESULT_SUCCESS;
        }
    }
}
