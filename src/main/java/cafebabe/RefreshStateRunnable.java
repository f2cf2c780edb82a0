/*
 * Runnable that, whenever it runs, calls the activity's static setRefreshState with the activity
 * and index captured at construction. It runs on whichever thread it is posted to.
 */
package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;

/**
 * 刷新设备状态线程的Runnable封装
 *
 */
public class RefreshStateRunnable implements Runnable {
    public final DeviceSiemensAirDetectorControlActivity activity;

    public final int index;

    public RefreshStateRunnable(DeviceSiemensAirDetectorControlActivity airDetectorControlActivity, int i) {
        activity = airDetectorControlActivity;
        index = i;
    }

    @Override
    public void run() {
        DeviceSiemensAirDetectorControlActivity.setRefreshState(activity, index);
    }
}
