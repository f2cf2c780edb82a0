/*
 * Keeps a reference to the score tasks activity as a task click listener and declares no methods
 * of its own.
 */
package cafebabe;

import com.huawei.smarthome.score.activity.ScoreTasksActivity;
import com.huawei.smarthome.score.adapter.TaskListAdapter;

/**
 * 任务列表回调类
 *
 */
public class TaskListAdapterListener implements TaskListAdapter.TaskClickListener {
    public final ScoreTasksActivity activity;

    public TaskListAdapterListener(ScoreTasksActivity activity) {
        this.activity = activity;
    }
}
