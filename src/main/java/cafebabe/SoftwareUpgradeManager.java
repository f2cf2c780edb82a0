package cafebabe;

import android.content.Context;
import android.view.View;

import com.huawei.smarthome.common.entity.entity.model.device.SoftwareUpgradeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the result of the last upgrade check of the app's plugins and services: upgradeItems for
 * the upgrade page, upgradeList for the settings red dot, and the service package to install.
 * The versions are asked of the app market, a store service this build does not reach: every
 * check ends with no upgrade found (empty lists) and reports success to its callback.
 */
public class SoftwareUpgradeManager {
    private static final String TAG = "SoftwareUpgradeManager";

    private static final SoftwareUpgradeManager INSTANCE = new SoftwareUpgradeManager();

    /**
     * Rows of the upgrade page.
     */
    public final List<SoftwareUpgradeItem> upgradeItems = new ArrayList<>(10);

    /**
     * Plugins that have a newer version.
     */
    public final List<SoftwareUpgradeItem> upgradeList = new ArrayList<>(10);

    /**
     * The downloaded service package waiting to be installed, or null.
     */
    public SoftwareUpgradeItem hiLinkSvcPackage;

    private SoftwareUpgradeManager() {
    }

    public static SoftwareUpgradeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks the installed versions in queryMap for the upgrade page.
     */
    public void checkUpgrade(Map queryMap, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "checkUpgrade: app market not available");
        synchronized (upgradeItems) {
            upgradeItems.clear();
        }
        if (callback != null) {
            callback.onResult(0, "no upgrade", null);
        }
    }

    /**
     * Checks the installed plugin versions in queryMap for the settings page.
     */
    public void queryUpgrade(Map<String, String> queryMap, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "queryUpgrade: app market not available");
        synchronized (upgradeList) {
            upgradeList.clear();
        }
        if (callback != null) {
            callback.onResult(0, "no upgrade", null);
        }
    }

    /**
     * Gives a row of the upgrade page marginDp of margin at the start and the end.
     */
    public void setViewMargin(View view, Context context, int marginDp) {
        int margin = ViewMarginUtil.dpToPx(context, marginDp);
        ViewMarginUtil.setViewMargins(view, margin, 0, margin, 0);
    }
}
