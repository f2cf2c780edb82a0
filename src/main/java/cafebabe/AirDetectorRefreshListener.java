package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;
import com.huawei.app.devicecontrol.devices.airdetector.siemens.view.EasyRefreshLayout;

/**
 * Pull-to-refresh listener of the air detector page; the refresh layout reads the page from it
 * when a refresh starts.
 */
public class AirDetectorRefreshListener implements EasyRefreshLayout.OnRefreshListener {
    public final DeviceSiemensAirDetectorControlActivity activity;

    public AirDetectorRefreshListener(DeviceSiemensAirDetectorControlActivity activity) {
        this.activity = activity;
    }
}
