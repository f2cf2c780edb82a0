package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Loads the exchange gifts and records of the score page in the background (see
 * ScoreMainActivity.queryExchangeData).
 */
public class ExchangeQueryTask implements Runnable {
    public final ScoreMainActivity activity;

    public ExchangeQueryTask(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScoreMainActivity.requestExchangeData(activity);
    }
}
