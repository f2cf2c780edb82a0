package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * On the main thread once today's sign image is cached: the score page shows its sign entry, as
 * it does at once when the image was cached before.
 */
public class DailySignImageRunnable implements Runnable {
    private final ScoreMainActivity activity;

    public DailySignImageRunnable(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed() || activity.signCardView == null) {
            return;
        }
        activity.signCardView.setSignEnter(true);
    }
}
