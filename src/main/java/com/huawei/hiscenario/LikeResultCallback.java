/*
 * Handles the outcome of an asynchronous like request. An OK response notifies the stored
 * LikeCallback and reports a "succ" event with the response code. A non-OK response or a transport
 * failure only reports a "fail" event, using "-1" as the code when no response arrived. Every
 * report carries the id, time and tag captured at construction.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class LikeResultCallback implements ResultCallback<Void> {
    public final LikeCallback controller;
    public final String id;
    public final long time;
    public final String resultTag;

    public LikeResultCallback(LikeCallback dataCallback, String id, long time, String resultTag) {
        this.controller = dataCallback;
        this.id = id;
        this.time = time;
        this.resultTag = resultTag;
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            CoolPlayLikeUtils.LOG.info("the likes is Ok!");
            // Only an OK response reaches the controller, so a rejected or failed request never
            // toggles the like state.
            this.controller.onLikeToggled();
            CoolPlayLikeUtils.reportLikeEvent(String.valueOf(response.getCode()), "succ", this.id, this.time, this.resultTag);
            return;
        }
        CoolPlayLikeUtils.LOG.info("the response is not Ok, responseCode = {}", Integer.valueOf(response.getCode()));
        CoolPlayLikeUtils.reportLikeEvent(String.valueOf(response.getCode()), "fail", this.id, this.time, this.resultTag);
    }

    @Override // com.huawei.hms.framework.network.restclient.ResultCallback
    public void onFailure(Throwable throwable) {
        CoolPlayLikeUtils.LOG.info("the result is error, and please try it again!");
        CoolPlayLikeUtils.reportLikeEvent("-1", "fail", this.id, this.time, this.resultTag);
    }
}
