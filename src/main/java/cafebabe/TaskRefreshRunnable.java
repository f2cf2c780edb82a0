package cafebabe;

import android.view.View;

import com.huawei.smarthome.score.activity.ScoreTasksActivity;

/**
 * Shows the result of a task list load on the main thread: the loading view goes away; a load that
 * brought tasks refreshes the list, and one that brought none shows the empty view when no earlier
 * tasks are shown either.
 */
public class TaskRefreshRunnable implements Runnable {
    public final ScoreTasksActivity activity;
    public final boolean isTaskEmpty;

    public TaskRefreshRunnable(ScoreTasksActivity activity, boolean isTaskEmpty) {
        this.activity = activity;
        this.isTaskEmpty = isTaskEmpty;
    }

    @Override
    public void run() {
        activity.mLoadingLayout.setVisibility(View.GONE);
        if (isTaskEmpty) {
            if (activity.mTaskItems.isEmpty()) {
                activity.mTaskList.setVisibility(View.GONE);
                activity.mEmptyTaskLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        activity.mEmptyTaskLayout.setVisibility(View.GONE);
        activity.mTaskList.setVisibility(View.VISIBLE);
        activity.mTaskListAdapter.updateTaskList(activity.mTaskItems);
    }
}
