package cafebabe;

import android.os.Handler;

import com.huawei.smarthome.R;

/**
 * Result of a plugin install started by InstallPluginClickListener: success sends message 123 to
 * the main page's handler, a failure closes the loading dialog and shows the install error. Either
 * way the 40 s timeout (message 124) is cancelled.
 */
public class PluginInstallCallback implements BaseResultCallback<Object> {
    public final PluginInstallHelper helper;

    public PluginInstallCallback(PluginInstallHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, "MainActivity_plugin", "install plugin result ", errorCode);
        Handler handler = helper.handler;
        if (handler != null) {
            handler.removeMessages(124);
        }
        if (errorCode == 0) {
            if (handler != null) {
                handler.sendEmptyMessage(123);
            }
            return;
        }
        helper.dialogManager.dismissCommDialog();
        helper.showInstallError(helper.context.getString(R.string.smarthome_plugin_error_message_install_error));
    }
}
