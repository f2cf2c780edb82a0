package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * 更新积分兑换奖品数据的任务
 */
public class ScoreSaveTask implements Runnable {
    public final ScoreMainActivity activity;

    /**
     * ScoreSaveTask
     *
     * @param activity 积分主页面
     */
    public ScoreSaveTask(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Reloads the award data for the current exchange key. Then it posts an event and
        // redraws the award pages on the main thread.
        activity.awardTables = ScoreAwardHelper.getScoreAwardByActivityCode(activity.exchangeKey);
        StringUtils2.postNewEvent("save_exchange_award_data");
        BackgroundTaskExecutor.runOnUiThread(new ScoreMainActivityTask(activity));
    }
}
