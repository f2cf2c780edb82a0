package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * The main page's plugin installer under the name MainActivity uses.
 */
public class InstallPluginPresenter extends PluginInstallHelper {
    public InstallPluginPresenter(MainActivity context, DeviceDialogManager dialogManager) {
        super(context, dialogManager);
    }
}
