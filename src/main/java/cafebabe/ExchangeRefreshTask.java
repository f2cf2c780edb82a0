package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Shows the stored awards of the score page again when the page comes back (on the UI thread).
 */
public class ExchangeRefreshTask implements Runnable {
    public final ScoreMainActivity activity;

    public ExchangeRefreshTask(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    ScoreMainActivity.refreshExchangeOnUi(activity);
                }
            }
        });
    }
}
