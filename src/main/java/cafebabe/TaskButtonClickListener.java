package cafebabe;

import android.os.Bundle;
import android.view.View;

import com.huawei.smarthome.score.activity.ScoreTasksActivity;
import com.huawei.smarthome.score.adapter.TaskListAdapter;
import com.huawei.smarthome.score.view.TaskItemViewHolder;

/**
 * The button of a score task row: an uninvolved task (0) opens the page its action names; a done
 * task whose credit is not taken yet (2) reports the task as completed (1) and the tasks page
 * shows the credit the answer grants (ScoreTasksActivity.handleExchangeTaskScore). A completed
 * task's button is not clickable.
 */
public class TaskButtonClickListener implements View.OnClickListener {
    private static final String TAG = "TaskButtonClickListener";

    private static final int RETRY_TIMES = 3;

    public final TaskListAdapter adapter;

    public final ScoreTask task;

    public final TaskItemViewHolder holder;

    public final String action;

    public TaskButtonClickListener(TaskListAdapter adapter, ScoreTask task, TaskItemViewHolder holder,
            String action) {
        this.adapter = adapter;
        this.task = task;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (!(adapter.listener instanceof TaskListAdapterListener)) {
            return;
        }
        ScoreTasksActivity activity = ((TaskListAdapterListener) adapter.listener).activity;
        if (task.taskStatus == 0) {
            ScoreTasksActivity.jumpToOtherPage(activity, task, action);
        } else if (task.taskStatus == 2) {
            holder.setButtonClickable(false);
            Bundle bundle = new Bundle();
            bundle.putString("upload_score_task", task.taskId);
            bundle.putInt("task_status", 1);
            ScoreApi.doUploadScoreTask2(bundle, (errorCode, msg, data) -> activity.runOnUiThread(() -> {
                if (!activity.isFinishing()) {
                    ScoreTasksActivity.handleExchangeTaskScore(activity, holder, task, errorCode, msg, data);
                }
            }), RETRY_TIMES);
        } else {
            AppLogger.info(true, TAG, "task status ", task.taskStatus);
        }
    }
}
