/*
 * Holds the card position and the card, both fixed at construction, and passes them to the
 * activity's preparePlayer when run; the thread depends on whoever runs the task.
 */
package cafebabe;

import com.huawei.smarthome.homeskill.security.activity.SecuritySkillActivity;

/**
 * Prepares a camera card's player off the main thread (see SecuritySkillActivity.preparePlayer).
 */
public class PreparePlayerTask implements Runnable {
    public final SecuritySkillActivity activity;

    public final int position;

    public final SecurityCameraCard item;

    public PreparePlayerTask(SecuritySkillActivity activity, int position, SecurityCameraCard item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public void run() {
        activity.preparePlayer(position, item);
    }
}
