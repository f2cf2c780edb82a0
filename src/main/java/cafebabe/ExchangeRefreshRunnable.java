package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * After the credit tasks changed, counts the new-user and daily tasks of the score page again from
 * the stored task list.
 */
public class ExchangeRefreshRunnable implements Runnable {
    public final ScoreMainActivity activity;

    public ExchangeRefreshRunnable(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScoreMainActivity.refreshTaskCounts(activity);
    }
}
