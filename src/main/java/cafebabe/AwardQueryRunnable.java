package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * 兑换活动code查询结果回调
 * The score page's query of the exchange activity code: a code that arrives is stored and the
 * page then loads the exchange gifts of that activity.
 */
public class AwardQueryRunnable implements BaseResultCallback {
    public final ScoreMainActivity activity;

    public AwardQueryRunnable(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, ScoreMainActivity.TAG, "queryActivityCode: errorCode=", errorCode);
        if (errorCode != 0 || !(data instanceof String)) {
            return;
        }
        ScoreAwardHelper.saveExchangeActivityCode((String) data);
        activity.exchangeKey = (String) data;
        activity.queryExchangeData();
    }
}
