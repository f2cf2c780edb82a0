package cafebabe;

import android.content.DialogInterface;
import android.os.Handler;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * Installs the plugin of a third-party device for the main page: the install runs through
 * InstallPluginClickListener with a loading dialog and a 40 s timeout (message 124 on handler).
 * A plugin announced before the account is logged in waits until the login.
 */
public class PluginInstallHelper {
    public final MainActivity context;

    public final DeviceDialogManager dialogManager;

    /**
     * The main page's handler, set by MainActivity after the helpers are built.
     */
    public Handler handler;

    /**
     * Text of the loading dialog currently shown.
     */
    public String message;

    private String pendingProductId;

    private String pendingPackageName;

    public PluginInstallHelper(MainActivity context, DeviceDialogManager dialogManager) {
        this.context = context;
        this.dialogManager = dialogManager;
    }

    /**
     * Starts installing the plugin now.
     */
    public void installPlugin(String productId, String packageName) {
        new InstallPluginClickListener(this, productId, packageName).onClick(null, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * A new plugin was announced by the router: it is kept and installed once the account is
     * logged in.
     */
    public synchronized void onNewPlugin(String productId, String packageName) {
        pendingProductId = productId;
        pendingPackageName = packageName;
        checkPendingInstall();
    }

    public void onLoginStateChanged() {
        checkPendingInstall();
    }

    /**
     * Installs the plugin kept by onNewPlugin when the account is logged in.
     */
    public synchronized void checkPendingInstall() {
        if (pendingProductId == null || DataBaseApi.getHmsLoginState() != 1) {
            return;
        }
        String productId = pendingProductId;
        String packageName = pendingPackageName;
        pendingProductId = null;
        pendingPackageName = null;
        installPlugin(productId, packageName);
    }

    public void showInstallError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    public void showErrorMessage(String errorMessage) {
        ToastUtil.showToast(context, errorMessage);
    }
}
