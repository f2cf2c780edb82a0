package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.basecapability.ExecuteMessageNoticeFragment;

/**
 * The action template for the message notice: its text gets the entered name, which ends the
 * page; without a template a network failure toast is shown and the page stays.
 */
public class SubmitActionCallback implements ResultCallback<String> {
    public final ExecuteMessageNoticeFragment fragment;

    public final String actionName;

    public SubmitActionCallback(ExecuteMessageNoticeFragment fragment, String actionName) {
        this.fragment = fragment;
        this.actionName = actionName;
    }

    @Override
    public void onResponse(Response<String> response) {
        if (response.isOK() && response.getBody() != null) {
            ExecuteMessageNoticeFragment.resolveActionFromJson(fragment, response.getBody(), actionName);
            return;
        }
        ExecuteMessageNoticeFragment.LOG.error("query notice action failed, code={}", response.getCode());
        ToastUtils.showResToast(R.string.hiscenario_network_no);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ExecuteMessageNoticeFragment.LOG.error("query notice action failed");
        ToastUtils.showResToast(R.string.hiscenario_network_no);
    }
}
