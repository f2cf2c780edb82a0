package cafebabe;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Answer of the score task refresh after an award exchange: the score page's form of
 * {@link TaskStatusCallback} (the new list is stored and the page counts its tasks again).
 */
public class TaskRefreshListener extends TaskStatusCallback {
    public TaskRefreshListener(ScoreMainActivity activity) {
        super(activity);
    }
}
