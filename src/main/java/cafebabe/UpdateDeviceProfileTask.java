package cafebabe;

import android.os.AsyncTask;

import java.util.List;

/**
 * Pulls the profile of each listed device again from the cloud config (as getDeviceProfile does on
 * a cache miss), then reloads DeviceConfigCache.
 */
public class UpdateDeviceProfileTask extends AsyncTask<Void, Void, Void> {
    private final List<String> deviceList;

    public UpdateDeviceProfileTask(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (String deviceId : deviceList) {
            new DeviceConfigTask(deviceId, DeviceConfigTask.TYPE_PROFILE, false, null).executeSync();
        }
        DeviceConfigCache.INSTANCE.refreshCache();
        return null;
    }
}
