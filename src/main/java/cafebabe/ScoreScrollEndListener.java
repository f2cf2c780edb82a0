package cafebabe;

import com.huawei.smarthome.homecommon.ui.view.wheel.NumberScrollWheelView;
import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * The score page's bean count stopped rolling at a new sum: the gift pages are refreshed, since
 * whether a gift can be exchanged depends on the sum.
 */
public class ScoreScrollEndListener implements NumberScrollWheelView.NumberChangeListener {
    private static final String TAG = "ScoreScrollEndListener";

    private final ScoreMainActivity activity;

    public ScoreScrollEndListener(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollEnd() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppLogger.info(true, TAG, "credit sum scroll end");
        activity.refreshAwardFragments();
    }
}
