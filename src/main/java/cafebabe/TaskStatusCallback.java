package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.score.activity.ScoreMainActivity;

/**
 * Answer of a score task query. After a task state change (the main handler's form) a new list is
 * stored and "credit_task_changed" is posted, as the task page does; on the score page's own load
 * the stored list is updated and the page counts its new-user and daily tasks again.
 */
public class TaskStatusCallback implements BaseResultCallback {
    private static final String TAG = "TaskStatusCallback";

    private final ScoreMainActivity activity;

    public TaskStatusCallback(TaskStatusManager manager) {
        this.activity = null;
    }

    public TaskStatusCallback(ScoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, TAG, "task status errorCode = ", errorCode);
        if (errorCode != 0 || data == null || !TaskStatusManager.getInstance().saveTasks(data.toString())) {
            return;
        }
        if (activity == null) {
            StringUtils2.postNewEvent("credit_task_changed");
        } else {
            TaskExecutor.execute(new ExchangeRefreshRunnable(activity));
        }
    }
}
