package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * End of the exchange count query of the score page: once the counts are stored, the page is told
 * to show the awards again ("save_exchange_award_data"); a failure is only logged.
 */
public class ExchangeAwardCallback implements BaseResultCallback {
    public final ScoreMainActivity activity;

    public ExchangeAwardCallback(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        if (errorCode != 0) {
            AppLogger.warn(true, ScoreMainActivity.TAG, "queryScoreExchangeNum error: ", errorCode);
            return;
        }
        SharedHelpers.postNewEvent("save_exchange_award_data");
    }
}
