package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.PhoenixDeviceSettingActivity;

/**
 * Answer of the language update the Phoenix speaker's settings page sends through the device's
 * storage: on success the page keeps the new language as its current one (the language dialog
 * preselects it); a failure is only logged, as the language query's failure is.
 */
public class InternalStorageCallback implements NetworkRequestCallback {
    private final PhoenixDeviceSettingActivity activity;

    private final String language;

    public InternalStorageCallback(PhoenixDeviceSettingActivity activity, String language) {
        this.activity = activity;
        this.language = language;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        AppLogger.info(true, PhoenixDeviceSettingActivity.TAG, "updateLanguage statusCode: ", statusCode);
        activity.currentLanguage = language;
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        AppLogger.info(true, PhoenixDeviceSettingActivity.TAG, "updateLanguage failed, statusCode: ", statusCode);
    }
}
