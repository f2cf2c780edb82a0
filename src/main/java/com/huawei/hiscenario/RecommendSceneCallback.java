/*
 * Network callback for recommended scenes. On an OK response the body goes to the fragment, and
 * handler message 1 is sent if applyRecommendCards returns true, 2 if it returns false. A non-OK
 * response is logged with its code and message. Every outcome, failure included, calls
 * setRecommendLoaded with false.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.CardsInfo;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.singleitem.SingleDeviceSceneFragment;

public class RecommendSceneCallback implements ResultCallback<CardsInfo> {
    public final SingleDeviceSceneFragment fragment;

    public RecommendSceneCallback(SingleDeviceSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<CardsInfo> response) {
        if (response.isOK()) {
            // The body is passed on as is, without a null check here.
            CardsInfo info = response.getBody();
            if (SingleDeviceSceneFragment.applyRecommendCards(fragment, info)) {
                SingleDeviceSceneFragment.getHandler(fragment).sendEmptyMessage(1);
            } else {
                SingleDeviceSceneFragment.getHandler(fragment).sendEmptyMessage(2);
            }
        } else {
            SingleDeviceSceneFragment.LOG.error("query recommend scenes failed, code={}, message={}",
                response.getCode(), response.getMessage());
        }
        // Reached after both the OK and non-OK branches, so the flag is reset whatever the server
        // answered.
        SingleDeviceSceneFragment.setRecommendLoaded(fragment, false);
    }

    @Override
    public void onFailure(Throwable exception) {
        // Reset before logging, the same as in onResponse.
        SingleDeviceSceneFragment.setRecommendLoaded(fragment, false);
        SingleDeviceSceneFragment.LOG.error("query recommend scenes failed");
    }
}
