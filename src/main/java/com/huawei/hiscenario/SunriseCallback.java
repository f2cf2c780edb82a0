/*
 * Turns a sunrise/sunset query result into a message on a TimePointView's UI handler. On an OK
 * response the body is parsed as TimePointView.TimeBody. A resCode of 200 sends message 0 for
 * sunrise or 1 for sunset, with the body's data as obj. Every other outcome logs and sends empty
 * message 2: a transport failure, a non-OK response, a null body, a ScenarioException from
 * parsing, or any other resCode.
 */
package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.dialog.time.TimePointView;

public class SunriseCallback implements ResultCallback<String> {
    public final TimePointView timePointView;
    public final boolean isSunrise;

    @Override
    public void onFailure(Throwable throwable) {
        TimePointView.LOG.error("Cannot get sunrise sunset response.");
        TimePointView.getUiHandler(timePointView).sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK()) {
            // An OK response with no body sends the failure message 2, as there is no data.
            if (response.getBody() == null) {
                TimePointView.LOG.error("Cannot get sunrise sunset response, empty body.");
                TimePointView.getUiHandler(timePointView).sendEmptyMessage(2);
                return;
            }
            try {
                TimePointView.TimeBody timeBody = GsonUtils.fromJson(response.getBody(), TimePointView.TimeBody.class);
                if (timeBody.resCode == 200) {
                    // Message.obtain takes a message from Android's shared pool instead of
                    // allocating a new one.
                    Message msg = Message.obtain();
                    msg.what = isSunrise ? 0 : 1;
                    msg.obj = timeBody.data;
                    TimePointView.getUiHandler(timePointView).sendMessage(msg);
                } else {
                    TimePointView.LOG.error("Cannot get sunrise sunset response, resMsg={}", timeBody.resMsg);
                    TimePointView.getUiHandler(timePointView).sendEmptyMessage(2);
                }
            } catch (ScenarioException jse) {
                TimePointView.LOG.error("Cannot get sunrise sunset response due to wrong format.");
                TimePointView.getUiHandler(timePointView).sendEmptyMessage(2);
            }
        } else {
            TimePointView.LOG.error("Cannot get sunrise sunset response, code={}, msg={}",
                    response.getCode(), response.getMessage());
            TimePointView.getUiHandler(timePointView).sendEmptyMessage(2);
        }
    }

    /**
     * isSunrise is fixed per request and decides only whether a successful reply is sent as
     * message 0 or 1.
     */
    public SunriseCallback(TimePointView timePointView, boolean isSunrise) {
        this.timePointView = timePointView;
        this.isSunrise = isSunrise;
    }
}
