package cafebabe;

import com.huawei.hiscenario.TaskNotify;

/**
 * The scene SDK's notice that the user added or created a scene: the score tasks may now be done,
 * so "task_status_changed" is posted and the main page and the score pages read the task states
 * again (MainEventHandler, ScoreMainActivity, ScoreTasksActivity listen for it; nothing else posts
 * it).
 */
public class TaskNotifyImpl implements TaskNotify {
    private static final String TAG = "TaskNotifyImpl";

    @Override
    public void onSceneAdded(String code) {
        AppLogger.info(true, TAG, "onSceneAdded");
        StringUtils2.postNewEvent("task_status_changed");
    }

    @Override
    public void onSceneCreated() {
        AppLogger.info(true, TAG, "onSceneCreated");
        StringUtils2.postNewEvent("task_status_changed");
    }
}
