package cafebabe;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

import java.util.List;

/**
 * Reads the stored award list of the user when the score page opens (off the main thread) and
 * keeps its first unclaimed gift on the page, which offers to claim it after the sign overlay.
 */
public class ScoreMainLoadTask implements Runnable {
    private final ScoreMainActivity activity;

    public ScoreMainLoadTask(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<MyAwardEntity> awards = CouponManager.getInstance().loadAwards();
        ScoreMainActivity.findUnexchangedAward(activity, awards);
    }
}
