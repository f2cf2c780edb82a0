/*
 * Runnable that passes the daily sign-in table's current image URL to the score activity's static
 * loadDailySignImage helper. The URL is read when run executes, not when the runnable is created.
 */
package cafebabe;

import com.huawei.smarthome.common.db.table.DailySignInfoTable;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

public class LoadSignInImageRunnable implements Runnable {

    public final ScoreMainActivity activity;

    public final DailySignInfoTable table;

    public LoadSignInImageRunnable(ScoreMainActivity scoreMainActivity, DailySignInfoTable dailySignInfoTable) {
        this.activity = scoreMainActivity;
        this.table = dailySignInfoTable;
    }

    @Override
    public void run() {
        ScoreMainActivity.loadDailySignImage(this.activity, this.table.getCurrentImageUrl());
    }
}
