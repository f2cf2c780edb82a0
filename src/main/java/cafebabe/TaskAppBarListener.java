package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.score.activity.ScoreTasksActivity;

/**
 * The back button of the score tasks page: it closes the page with result code 1, as the back
 * key does.
 */
public class TaskAppBarListener extends HwAppBar.AppBarListener {
    public final ScoreTasksActivity activity;

    public TaskAppBarListener(ScoreTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.setResult(1);
        activity.finish();
    }
}
