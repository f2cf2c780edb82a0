/*
 * Delivers one token refresh result to AuthInterceptor. On success it stores the new auth headers
 * and completes the waiter as success. On failure it completes the waiter as failed and moves the
 * refresh timestamp back.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.smarthome.IAuthHuaweiId;

public class TokenRefreshCallback implements DataCallback2<IAuthHuaweiId> {

    public final AuthInterceptor outer;

    public final AuthInterceptor.RefreshWaiter waiter;

    /**
     * The lastRefreshNanos value set when this refresh started; it is compared later to tell
     * whether a newer refresh has replaced this one.
     */
    public final long requestNanos;

    public TokenRefreshCallback(AuthInterceptor outer, AuthInterceptor.RefreshWaiter waiter, long requestNanos) {
        this.outer = outer;
        this.waiter = waiter;
        this.requestNanos = requestNanos;
    }

    @Override
    public void onSuccess(IAuthHuaweiId data) {
        AuthInterceptor.LOG.info("refreshedAT OK/{}/{}", Thread.currentThread().getName(), System.currentTimeMillis());
        // The headers are updated before the waiter completes, so a woken thread's next request
        // uses the new token.
        RequestHeaders.INSTANCE.addAuthHeaders(data);
        waiter.complete(AuthInterceptor.RefreshWaiter.RESULT_SUCCESS);
    }

    @Override
    public void onFailure() {
        AuthInterceptor.LOG.info("refreshedAT NOK/{}/{}", Thread.currentThread().getName(), System.currentTimeMillis());
        waiter.complete(AuthInterceptor.RefreshWaiter.RESULT_FAILED);

        try {
            outer.getLock().lock();
            // Rolls back only when no newer refresh has started. Moving it 10 s earlier lets the
            // next 401 refresh at once, for example 50 s becomes 40 s.
            if (outer.getLastRefreshNanos() == requestNanos) {
                outer.setLastRefreshNanos(requestNanos - AuthInterceptor.MIN_REFRESH_INTERVAL_NANOS);
            }
        } finally {
            outer.getLock().unlock();
        }
    }
}
