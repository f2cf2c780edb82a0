package cafebabe;

import android.os.Bundle;

import com.huawei.smarthome.common.db.manager.DailySignInfoManager;
import com.huawei.smarthome.common.db.table.DailySignInfoTable;

import java.util.List;
import java.util.TimeZone;

/**
 * Loads the data of the score pages from the score server: tasks, rules, award details, score
 * history and the daily sign entries.
 */
public class ScoreDataLoader {
    private static final String TAG = "ScoreDataLoader";

    private static final int RETRY_TIMES = 3;

    private static final ScoreDataLoader INSTANCE = new ScoreDataLoader();

    /**
     * Whether the sign-in of the current account succeeded; cleared when the account logs out.
     */
    public boolean isSignInResultSuccess;

    private ScoreDataLoader() {
    }

    public static ScoreDataLoader getInstance() {
        return INSTANCE;
    }

    public void load(Bundle params, BaseResultCallback callback) {
        ScoreApi.getTaskInfo2(params, callback, RETRY_TIMES);
    }

    /**
     * Queries the user's score information for the given time zone.
     */
    public void query(String timeZoneId, BaseResultCallback callback) {
        ScoreAwardApi.queryPersonalInfo(timeZoneId, callback, RETRY_TIMES);
    }

    public void loadScore() {
        query(TimeZone.getDefault().getID(),
            (errorCode, msg, data) -> AppLogger.info(true, TAG, "loadScore errorCode: ", errorCode));
    }

    public void getScoreRuleInfo(BaseResultCallback callback) {
        ScoreApi.getScoreRuleV2(callback, RETRY_TIMES);
    }

    public void requestAwardDetailInfo(BaseResultCallback callback) {
        ScoreApi.getScoreRuleAwardDetail(callback, RETRY_TIMES);
    }

    public void queryScorePayment(String cursor, int pageSize, BaseResultCallback callback) {
        ScoreApi.getScorePaymentHistory(cursor, pageSize, callback, RETRY_TIMES);
    }

    /**
     * Reports that the user did the task with the given id.
     */
    public void reportEvent(String taskId) {
        Bundle bundle = new Bundle();
        bundle.putString("upload_score_task", taskId);
        ScoreApi.doUploadScoreTask2(bundle,
            (errorCode, msg, data) -> AppLogger.info(true, TAG, "reportEvent errorCode: ", errorCode), RETRY_TIMES);
    }

    /**
     * Fetches the daily sign entries and stores them for the score pages.
     */
    public void loadData() {
        ScoreApi.getDailySignInfo(new RequestCallback3() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                if (response instanceof List) {
                    DailySignInfoManager.setDailySignInfoTables((List<DailySignInfoTable>) response);
                }
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, TAG, "loadData daily sign info failed: ", statusCode);
            }
        }, RETRY_TIMES);
    }
}
