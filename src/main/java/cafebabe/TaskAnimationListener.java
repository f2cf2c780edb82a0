package cafebabe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.huawei.smarthome.score.activity.ScoreTasksActivity;
import com.huawei.smarthome.score.view.TaskItemViewHolder;

/**
 * Ends the credit float animation of a task row: hides the floating text and redraws the list, so
 * the row shows the task's new status.
 */
public class TaskAnimationListener extends AnimatorListenerAdapter {
    public final ScoreTasksActivity activity;
    public final TaskItemViewHolder holder;
    public final ScoreTask task;

    public TaskAnimationListener(ScoreTasksActivity activity, TaskItemViewHolder holder, ScoreTask task) {
        this.activity = activity;
        this.holder = holder;
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.animView.setVisibility(View.GONE);
        activity.mTaskListAdapter.notifyDataSetChanged();
    }
}
