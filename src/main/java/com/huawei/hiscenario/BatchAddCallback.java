package com.huawei.hiscenario;

import android.os.Message;

import com.huawei.hiscenario.ui.activity.SceneRecommendationActivity;
import com.huawei.hiscenario.ui.bean.ScenarioIdListBean;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Answer to adding the picked recommended scenes in one batch: the prepared message goes to the
 * page's handler as 406 when the scenes were added, else as 407 with the response code in arg1.
 */
public class BatchAddCallback implements ResultCallback<ScenarioIdListBean> {
    public final SceneRecommendationActivity activity;

    public final Message message;

    public final List<String> templateIds;

    public BatchAddCallback(SceneRecommendationActivity activity, Message message, List<String> templateIds) {
        this.activity = activity;
        this.message = message;
        this.templateIds = templateIds;
    }

    @Override
    public void onResponse(Response<ScenarioIdListBean> response) {
        if (response.isOK()) {
            SceneRecommendationActivity.LOG.info("batch added {} scenes", templateIds.size());
            message.what = 406;
        } else {
            SceneRecommendationActivity.LOG.error("batch add failed, code={}", response.getCode());
            message.what = 407;
            message.arg1 = response.getCode();
        }
        activity.mHandler.sendMessage(message);
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneRecommendationActivity.LOG.error("batch add failed");
        message.what = 407;
        activity.mHandler.sendMessage(message);
    }
}
