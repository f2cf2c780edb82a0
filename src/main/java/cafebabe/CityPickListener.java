package cafebabe;

import com.huawei.app.devicecontrol.devices.airdetector.siemens.devicecontrol.DeviceSiemensAirDetectorControlActivity;

/**
 * Takes the city picked in the city picker to the air detector: the page sends it as the device's
 * "city" service.
 */
public class CityPickListener {
    public final DeviceSiemensAirDetectorControlActivity activity;

    public CityPickListener(DeviceSiemensAirDetectorControlActivity activity) {
        this.activity = activity;
    }

    public void onPick(String city) {
        DeviceSiemensAirDetectorControlActivity.updateCityInfo(activity, city);
    }
}
