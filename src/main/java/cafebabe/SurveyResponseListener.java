package cafebabe;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homeservice.nps.beans.SearchRepBean;

/**
 * Answer of the NPS survey query for one batch (status 200 and the survey as JSON): a survey with
 * content is recorded under the batch's "question_location" key, so the batch is not queried
 * again until it is submitted, and goes to doOpen; anything else ends the check with -1.
 */
public class SurveyResponseListener implements BaseResultCallback {
    private final NpsCheckManager manager;
    private final int batch;
    private final SurveyResultHolder holder;

    public SurveyResponseListener(NpsCheckManager manager, int batch, SurveyResultHolder holder) {
        this.manager = manager;
        this.batch = batch;
        this.holder = holder;
    }

    @Override
    public void onResult(int statusCode, String msg, Object response) {
        SearchRepBean repBean = null;
        if (statusCode == 200 && response instanceof String) {
            try {
                repBean = JSON.parseObject((String) response, SearchRepBean.class);
            } catch (JSONException | NumberFormatException exception) {
                AppLogger.error(true, NpsCheckManager.TAG, new Object[] {"getSurvey parse failed"});
            }
        }
        if (repBean == null || repBean.getSurveyContent() == null) {
            AppLogger.warn(true, NpsCheckManager.TAG, new Object[] {"getSurvey no survey, status ", statusCode});
            if (manager.mCallback != null) {
                manager.mCallback.onResult(-1, "", null);
            }
            return;
        }
        holder.result = repBean;
        SearchSurveyRecord record = new SearchSurveyRecord();
        record.surveyId = repBean.getSurveyId();
        record.batch = batch;
        String questionPageUrlKey = StringUtils2.newBuilder("question_location")
            .append(NpsCheckManager.sNpsId)
            .append(batch)
            .append(NpsCheckManager.sOfferingName)
            .append(SecurityHelper.sha256OfHexString(DataBaseApi.getInternalStorage("last_id")))
            .toString();
        DataBaseApi.setInternalStorage(questionPageUrlKey, JSON.toJSONString(record));
        manager.mBatch = batch;
        manager.doOpen(repBean.getSurveyContent());
    }
}
