package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homeservice.nps.beans.IntervalRepBean;

/**
 * Answer of the NPS interval policy request (status 200 and the policy as JSON): the policy's
 * "batch:from-to;..." text is stored under the survey's "nps_interval" key and the time of this
 * update under "nps_interval_update_time" (the keys getBatch and the freshness check read), then
 * the callback goes on with code 0; anything else hands it -1.
 */
public class IntervalResponseHandler implements BaseResultCallback {
    private final BaseResultCallback callback;

    /**
     * The manager argument is not kept: the policy keys are static.
     */
    public IntervalResponseHandler(NpsCheckManager manager, BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int statusCode, String msg, Object response) {
        IntervalRepBean repBean = null;
        if (statusCode == 200 && response instanceof String) {
            try {
                repBean = JSON.parseObject((String) response, IntervalRepBean.class);
            } catch (JSONException | NumberFormatException exception) {
                AppLogger.error(true, NpsCheckManager.TAG, new Object[] {"getInterval parse failed"});
            }
        }
        String intervals = repBean == null || repBean.getResponseData() == null ? null
            : repBean.getResponseData().getIntervals();
        if (TextUtils.isEmpty(intervals)) {
            AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"getInterval no intervals, status ", statusCode});
            callback.onResult(-1, "", null);
            return;
        }
        String userHash = SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id"));
        DataBaseApi.setInternalStorage(StringUtils2.newBuilder("nps_interval").append(NpsCheckManager.sNpsId)
            .append(userHash).toString(), intervals);
        DataBaseApi.setInternalStorage(StringUtils2.newBuilder("nps_interval_update_time")
            .append(NpsCheckManager.sNpsId).append(userHash).toString(), String.valueOf(System.currentTimeMillis()));
        callback.onResult(0, "", intervals);
    }
}
