/*
 * Runnable bound to one OTAActivity: it calls the static resumeTransfer on that activity, then
 * sets its OTA state to 1.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.OTAActivity;

/**
 * OTA页面状态更新任务
 */
public class OtaActivityTask implements Runnable {
    public final OTAActivity activity;

    public OtaActivityTask(OTAActivity oTAActivity) {
        this.activity = oTAActivity;
    }

    @Override
    public void run() {
        OTAActivity.resumeTransfer(this.activity);
        this.activity.setOtaState(1);
    }
}
