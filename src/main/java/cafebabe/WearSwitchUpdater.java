/*
 * Sets the activity's wearEnabled flag and wearSwitch check state from an int: 1 turns both on,
 * any other value turns them off.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.IntellectWearActivity;

/**
 * 更新开关
 */
public class WearSwitchUpdater implements Runnable {
    public final IntellectWearActivity activity;
    public final int checked;

    public WearSwitchUpdater(IntellectWearActivity activity, int checked) {
        this.activity = activity;
        this.checked = checked;
    }

    @Override
    public void run() {
        if (checked == 1) {
            activity.wearEnabled = true;
            activity.wearSwitch.setChecked(true);
        } else {
            activity.wearEnabled = false;
            activity.wearSwitch.setChecked(false);
        }
    }
}
