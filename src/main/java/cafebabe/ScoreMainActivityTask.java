package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Redraws the award pages of the score page once its award data was reloaded.
 */
public class ScoreMainActivityTask implements Runnable {
    public final ScoreMainActivity activity;

    public ScoreMainActivityTask(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScoreMainActivity.refreshExchangeOnUi(activity);
    }
}
