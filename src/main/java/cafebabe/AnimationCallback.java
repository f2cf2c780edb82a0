package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5SingleInstanceActivity;

/**
 * Exit action of the single-instance H5 page, run when its exit animation ends: a page the user
 * closed only finishes itself; any other exit returns to MainActivity (as the page's own exit
 * action in init does).
 */
public class AnimationCallback extends BaseAction {
    public final DeviceH5SingleInstanceActivity activity;

    public AnimationCallback(DeviceH5SingleInstanceActivity activity) {
        this.activity = activity;
    }

    @Override // cafebabe.BaseAction
    public void execute() {
        if (this.activity.isExitByBackPressed) {
            this.activity.finishForSingleInstance();
        } else {
            this.activity.returnToMainActivity();
        }
    }
}
