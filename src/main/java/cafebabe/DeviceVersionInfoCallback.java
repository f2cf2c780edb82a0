package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceVersionInfoTable;

import java.util.List;

/**
 * A product's version list (its versionInfo.json, for products that support several versions):
 * the rows replace the product's stored ones, the row matching this app is marked, and the
 * product's configuration is downloaded when that row is newer than the one marked before (as
 * DeviceListRefresher.updateDeviceConfigsByVersion does with the stored rows).
 */
public class DeviceVersionInfoCallback implements BaseResultCallback {
    private static final String TAG = "DeviceVersionInfoCallback";

    public final String productId;

    public DeviceVersionInfoCallback(String productId) {
        this.productId = productId;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode != 0 || !(data instanceof String) || TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "version info result: ", errorCode);
            return;
        }
        List<DeviceVersionInfoTable> versionList = JsonUtil3.parseList((String) data, DeviceVersionInfoTable.class);
        if (versionList == null || versionList.isEmpty()) {
            AppLogger.warn(true, TAG, "version info not parsed");
            return;
        }
        DeviceVersionInfoDataTableManager tableManager = new DeviceVersionInfoDataTableManager();
        DeviceVersionInfoTable oldMatched = tableManager.getMatched(productId);
        DeviceVersionInfoTable newMatched = DeviceListRefresher.getMatchedVersionInfoTable(versionList);
        boolean isNeedUpdate = newMatched != null
            && (oldMatched == null || newMatched.getVersionCode() > oldMatched.getVersionCode());
        for (DeviceVersionInfoTable table : versionList) {
            if (table == null) {
                continue;
            }
            if (TextUtils.isEmpty(table.getProductId())) {
                table.setProductId(productId);
            }
            // Only one row per product carries matched = 1: the new match, or else the row marked before.
            boolean isMatched = isNeedUpdate ? table == newMatched
                : oldMatched != null && TextUtils.equals(table.getVersion(), oldMatched.getVersion());
            table.setMatched(isMatched ? 1 : 0);
        }
        tableManager.delete(productId);
        tableManager.insert(versionList);
        if (isNeedUpdate) {
            AppLogger.info(true, TAG, "matched new version, update config file");
            DeviceListRefresher.downloadDeviceConfigInfo(productId, newMatched.getVersion());
        }
    }
}
