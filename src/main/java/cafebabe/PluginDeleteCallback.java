/*
 * Callback for deleting a plugin device: it logs the error code and then posts message 1 to the
 * activity's handler for code 0, or message 2 for any other code.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.external.devicecontrol.PluginSettingActivity;

public class PluginDeleteCallback implements BaseResultCallback {
    public final PluginSettingActivity activity;

    public PluginDeleteCallback(PluginSettingActivity pluginSettingActivity) {
        this.activity = pluginSettingActivity;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object result) {
        Logger2.info(true, PluginSettingActivity.TAG, new Object[]{" deletePluginDevice errCode=", Integer.valueOf(errorCode)});
        if (errorCode == 0) {
            this.activity.handler.sendEmptyMessage(1);
        } else {
            this.activity.handler.sendEmptyMessage(2);
        }
    }
}
