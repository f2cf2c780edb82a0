/*
 * TimerTask that, on each tick, posts a Wi-Fi list refresh with false to the activity's UI thread.
 * The hop is needed because Timer runs tasks on its own background thread and views must be
 * updated on the UI thread.
 */
package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.WifiConnectActivity;

import java.util.TimerTask;

public class ScanTimerTask extends TimerTask {
    public final WifiConnectActivity activity;

    public ScanTimerTask(WifiConnectActivity wifiConnectActivity) {
        this.activity = wifiConnectActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                WifiConnectActivity.refreshWifiList(ScanTimerTask.this.activity, false);
            }
        });
    }
}
