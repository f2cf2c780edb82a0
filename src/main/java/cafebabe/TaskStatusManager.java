package cafebabe;

import android.content.Context;

import com.huawei.smarthome.common.db.DataBaseApi;

import java.util.List;

/**
 * Reads the score tasks again when their states may have changed (a scene was added or created)
 * and keeps the stored task list that the score pages count from, as the task page does.
 */
public final class TaskStatusManager {
    private static final String TAG = "TaskStatusManager";

    private static final String SCORE_TASK_KEY = "score_task_key";

    private static final TaskStatusManager INSTANCE = new TaskStatusManager();

    private TaskStatusManager() {
    }

    public static TaskStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Queries the user's score tasks; the callback hears the task list text.
     */
    public void queryTaskStatus(Context context, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "queryTaskStatus");
        ScoreDataLoader.getInstance().load(MessageConverter.getDefaultParams(), callback);
    }

    /**
     * Stores the task list text when it holds tasks.
     *
     * @return whether the list was stored
     */
    public boolean saveTasks(String tasksData) {
        List<ScoreTask> tasks = CollectionUtils.parseTaskList(tasksData);
        if (tasks.isEmpty()) {
            return false;
        }
        DataBaseApi.setInternalStorage(SCORE_TASK_KEY, tasksData);
        return true;
    }
}
