/*
 * Starts a plugin install when its dialog button is clicked, working on the shared state of the
 * given PluginInstallHelper: its handler, context, message and dialog manager.
 */
package cafebabe;

import android.content.DialogInterface;
import android.os.Handler;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * 安装插件点击监听
 *
 */
public class InstallPluginClickListener implements DialogInterface.OnClickListener {
    public final PluginInstallHelper presenter;

    public final String pluginId;

    public final String pluginName;

    public InstallPluginClickListener(PluginInstallHelper presenter, String pluginId, String pluginName) {
        this.presenter = presenter;
        this.pluginId = pluginId;
        this.pluginName = pluginName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PluginInstallHelper pluginInstallHelper = this.presenter;

        AppLogger.logWarn(true, "h35", new Object[]{"showInstallPluginDialog: start install "});
        Handler handler = pluginInstallHelper.handler;
        if (handler != null) {
            // Message 124 is scheduled on the helper's handler for 40 seconds later; without a
            // handler this step is skipped.
            handler.sendEmptyMessageDelayed(124, 40000L);
        }
        // The download runs asynchronously, and PluginInstallCallback reports back to the same
        // helper.
        PluginRegistry.getInstance().downloadPluginAsync(this.pluginId, new PluginInstallCallback(pluginInstallHelper));
        String loadingMessage = pluginInstallHelper.context.getString(R.string.smarthome_plugin_installing_device);
        CustomDialog.Style style = CustomDialog.Style.LOADING;
        pluginInstallHelper.message = loadingMessage;
        // The current dialog is dismissed, and a non-cancelable loading dialog showing the
        // installing message is posted to the main handler, so the UI change happens on that
        // thread.
        pluginInstallHelper.dialogManager.dismissCommDialog();
        CustomDialog.Builder builder = new CustomDialog.Builder(pluginInstallHelper.context);
        builder.cancelable = false;
        builder.message = pluginInstallHelper.message;
        builder.style = style;
        DeviceDialogManager deviceDialogManager = pluginInstallHelper.dialogManager;
        if (deviceDialogManager == null) {
            throw null;
        }
        DeviceDialogManager.mainHandler.post(new DialogUpdateTask(deviceDialogManager, builder));
        AppLogger.logWarn(true, "MainActivity_plugin", new Object[]{"changeMessage "});
        AppLogger.logInfo(true, "MainActivity_plugin", new Object[]{"showdialog: install"});
    }
}
