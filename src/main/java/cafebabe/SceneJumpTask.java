package cafebabe;

import com.huawei.smarthome.activity.WaitingActivity;

/**
 * Asks the main page, through its event of that name, to open a scene tab (the user's scenes or
 * the recommended ones) once the launch has started.
 */
public class SceneJumpTask implements Runnable {
    public final WaitingActivity activity;
    public final String eventName;

    public SceneJumpTask(WaitingActivity activity, String eventName) {
        this.activity = activity;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        EventBus.dispatch(new EventBus.Event2(eventName));
    }
}
