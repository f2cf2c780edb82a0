package cafebabe;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.homeservice.nps.beans.SubmitRepBean;

/**
 * Answer of the NPS survey submit: the parsed submit result is published as "nps_submit_finish";
 * a failed request or an unreadable answer is published as a failure (null result).
 */
public class SubmitResponseCallback implements NetworkRequestCallback {
    private final NpsCheckManager manager;
    private final Context context;

    public SubmitResponseCallback(NpsCheckManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onRequestFailure(int errorCode, Object response) {
        AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"submitNpsSurvey onRequestFailure ", errorCode});
        manager.publishSubmitEvent(null, context);
    }

    @Override
    public void onRequestSuccess(int responseCode, Object response) {
        SubmitRepBean repBean = null;
        if (response instanceof String) {
            try {
                repBean = JSON.parseObject((String) response, SubmitRepBean.class);
            } catch (JSONException | NumberFormatException exception) {
                AppLogger.error(true, NpsCheckManager.TAG, new Object[] {"submitNpsSurvey parse failed"});
            }
        }
        manager.publishSubmitEvent(repBean, context);
    }
}
