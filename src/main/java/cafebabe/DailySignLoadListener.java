package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.table.DailySignInfoTable;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Once the daily sign entries are stored, loads today's sign image for the score page unless it
 * is already cached.
 */
public class DailySignLoadListener implements BaseResultCallback {
    public final ScoreMainActivity activity;

    public DailySignLoadListener(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0 || activity == null || ScoreExchangeUtil.getDailySignImage() != null) {
            return;
        }
        DailySignInfoTable dailySignInfo = ScoreExchangeUtil.getDailySignInfo();
        if (dailySignInfo != null) {
            BackgroundTaskExecutor.execute(new LoadSignInImageRunnable(activity, dailySignInfo));
        }
    }
}
