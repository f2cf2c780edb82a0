/*
 * Logs the outcome of the select-music inquiry and keeps no state. A non-OK reply is logged as an
 * error with its response code, and success at info level. A transport failure gets a fixed error
 * message.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 *  The call of setting music
 *
 */
public final class PostMusicCallback implements ResultCallback<String> {
    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK()) {
            // Only the numeric code goes into the log; the response body is not read.
            MusicDialogHelper.LOG.error(StringUtils2.builderOf("PostMusic not OK, responseCode = ")
                .append(response.getCode())
                .toString());
        } else {
            MusicDialogHelper.LOG.info("PostMusic success.");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        MusicDialogHelper.LOG.error("PostMusic failed.");
    }
}
