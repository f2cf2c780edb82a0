package cafebabe;

import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;
import com.huawei.smarthome.lottery.activity.MyAwardBaseActivity;

import java.util.List;

/**
 * Shows the stored award list on the award page's tabs (read off the main thread, shown on it).
 * Tag 0 is the load at start; tag 1 follows an empty cloud answer, and then an empty list shows
 * the empty views.
 */
public class QueryAwardTask implements Runnable {
    public final MyAwardBaseActivity activity;
    public final int fromTag;

    public QueryAwardTask(MyAwardBaseActivity activity, int fromTag) {
        this.activity = activity;
        this.fromTag = fromTag;
    }

    @Override
    public void run() {
        List<MyAwardEntity> awards = CouponManager.getInstance().loadAwards();
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                MyAwardBaseActivity.classifyAwards(activity, awards, fromTag);
            }
        });
    }
}
