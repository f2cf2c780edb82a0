package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.hiscenario.bean.scene.ScenarioLogResp;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Answer of one page of the run log: the paging cursor and the has-more flag are kept on the page,
 * and the page's logs go to its handler under the request's message code (replace or append). A
 * failed request sends the load-error code 1002.
 */
public class LogInquiryCallback implements ResultCallback<ScenarioLogResp> {
    public static final Logger LOG = LoggerFactory.getLogger(LogInquiryCallback.class);

    private static final int LOAD_ERROR = 1002;

    public final ExecuteLogListActivity activity;

    public final int what;

    public LogInquiryCallback(ExecuteLogListActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public void onResponse(Response<ScenarioLogResp> response) {
        ScenarioLogResp body = response.getBody();
        if (!response.isOK() || body == null) {
            LOG.error("inquiry log failed, code={}", response.getCode());
            sendToPage(LOAD_ERROR, null);
            return;
        }
        ExecuteLogListActivity.setCursor(activity, body.getCursor());
        ExecuteLogListActivity.setHasMore(activity, body.isHasMore());
        sendToPage(what, body.getLogs());
    }

    @Override
    public void onFailure(Throwable throwable) {
        LOG.error("inquiry log failed");
        sendToPage(LOAD_ERROR, null);
    }

    private void sendToPage(int code, Object logs) {
        ExecuteLogListActivity.LogHandler handler = ExecuteLogListActivity.getHandler(activity);
        if (handler != null) {
            Message.obtain(handler, code, logs).sendToTarget();
        }
    }
}
