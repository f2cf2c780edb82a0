/*
 * Runs MainActivity's startup work in a fixed order: account login, whitelist update check, two
 * messages to the GDPR worker handler, fetching the card manager singleton, device report setup
 * and the group-guide dialog check.
 */
package cafebabe;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;

public class MainStartupTask implements Runnable {
    public final MainActivity activity;

    public MainStartupTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        AccountLoginHelper.login(this.activity, false);
        MainActivity.checkWhiteListUpdate(this.activity);
        // Message 1003 is queued before 1002 on the same handler.
        GdprAgreeWorker.handler.sendEmptyMessage(1003);
        GdprAgreeWorker.handler.sendEmptyMessage(1002);
        HiCarCardManager.getInstance();
        DeviceReporter.initReport(this.activity);
        DeviceGroupCommUtils.showGroupGuideDialogWhenInit();
    }
}
