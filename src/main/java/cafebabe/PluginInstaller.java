package cafebabe;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hiscenario.multiscreen.HorizontalPaddingUtil;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.List;

/**
 * Small entry points around the device plugins: making sure the plugin manager runs before a
 * plugin page opens, removing the installed plugins on logout, the router's blocked-device page,
 * and the app-wide state that plugin pages read (edge widths, content tab).
 */
public class PluginInstaller {
    private static final String TAG = "PluginInstaller";

    /**
     * @return whether the content tab is shown (the tabs are not hidden by the customisation)
     */
    public static boolean isContentTabEnabled() {
        return !CustCommUtil.isTabHidden();
    }

    /**
     * Passes the edge widths that BaseActivity published in AppContext2 to the scenario pages.
     */
    public static void notifyEdgeWidthChanged() {
        AppContext2 appContext = AppContext2.getInstance();
        HorizontalPaddingUtil.getInstance().setEdgeWidth(appContext.mEdgeLeftWidth, appContext.mEdgeRightWidth);
    }

    /**
     * Uninstalls every installed plugin and deletes its records.
     */
    public static void uninstallAll() {
        List<PluginInfoTable> installed = PluginInfoTableManager.getInstance().getAllInstalledInfo();
        if (installed == null) {
            return;
        }
        for (PluginInfoTable table : installed) {
            AppPluginManager.deleteInstalledInfo(table.getProductId());
        }
    }

    public static void openBlockDevicePage(Activity activity, String blockMac, int from) {
        openBlockDevicePage(activity, blockMac, from, null);
    }

    /**
     * Opens the router plugin on its blocked-device page for the device blocked after failed Wi-Fi
     * logins.
     *
     * @param blockMac MAC address of the blocked device
     * @param from source code passed on to the page
     * @param deviceId id of the router, or null for the current one
     */
    public static void openBlockDevicePage(Activity activity, String blockMac, int from, String deviceId) {
        AppLogger.info(true, TAG, "openBlockDevicePage from ", from);
        Intent intent = ActivityLauncher.createRouterIntent("block_device");
        intent.putExtra("blockMac", blockMac);
        intent.putExtra("from", from);
        if (deviceId != null) {
            intent.putExtra("deviceId", deviceId);
        }
        ActivityLauncher.startActivity(activity, intent, null);
    }
}
