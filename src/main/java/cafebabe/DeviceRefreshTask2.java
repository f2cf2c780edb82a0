package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.login.LauncherActivity;

/**
 * Runs at launch, after the local device table was brought up to date: loads the current home's
 * devices from the local database into the device cache (and preloads their icons), so the main
 * page can show them before the cloud answers.
 */
public class DeviceRefreshTask2 implements Runnable {
    private static final String TAG = "DeviceRefreshTask2";

    public final LauncherActivity activity;

    public DeviceRefreshTask2(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String homeId = DataBaseApi.getCurrentHomeId();
        if (activity == null || TextUtils.isEmpty(homeId)) {
            AppLogger.logInfo(true, TAG, "no current home, skip loading devices");
            return;
        }
        DeviceCacheApiImpl.INSTANCE.loadFromDb(homeId, null);
    }
}
