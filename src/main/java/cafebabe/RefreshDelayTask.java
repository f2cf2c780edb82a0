package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;

/**
 * Ends the pull-to-refresh spinner of the air detector page once the refresh delay has passed.
 */
public class RefreshDelayTask implements Runnable {
    public final AirDetectorRefreshListener listener;

    public RefreshDelayTask(AirDetectorRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DeviceSiemensAirDetectorControlActivity.setRefreshState(listener.activity, 2);
    }
}
