/*
 * Handles the reply to HiAnalyticsReporter.requestBiSecretKey: a failure is only logged, and a
 * usable body becomes the key that ReportHelper.hmacSha256 signs with.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Stores the BI secret key received from the cloud, without its enclosing quotes.
 */
public class BiKeyCallback implements ResultCallback<String> {

    public BiKeyCallback(HiAnalyticsReporter reporter) {
    }

    @Override
    public void onFailure(Throwable t) {
        HiAnalyticsReporter.LOG.error("getBiSecreKey failed");
    }

    @Override
    public void onResponse(final Response<String> response) {
        // A body shorter than two characters leaves the previous key in place, and a two-character
        // body stores an empty key.
        if (response.isOK() && response.getBody().length() > 1) {
            ReportHelper.biSecretKey = response.getBody().substring(1, response.getBody().length() - 1);
        }
    }
}
