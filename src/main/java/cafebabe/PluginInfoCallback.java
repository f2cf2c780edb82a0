package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Last step of the plugin info download (after PluginConfigCallback's config step): the product's
 * cloud plugin records, its version row, its config and its plugin type are stored, then the caller
 * gets code 0 with the records; any failure gives 1006.
 * Built for an AI scene device (AiSceneRefreshTask), it instead takes the router's answer to the
 * installed-service query (PluginListBuilder) and hands the task the device's AI scenes.
 */
public class PluginInfoCallback implements BaseResultCallback, DeviceResponseCallback {
    private static final String TAG = "PluginInfoCallback";

    private final AppPluginManager manager;

    private final BaseResultCallback callback;

    private final int infoType;

    private final PluginInfoVersionTable versionTable;

    private final PluginConfigTable configTable;

    private final String tableVersion;

    private final AiSceneManager aiSceneManager;

    private final String deviceId;

    private final AiLifeDeviceEntity device;

    private final BaseCallback<Object> sceneCallback;

    public PluginInfoCallback(AppPluginManager manager, BaseResultCallback callback, int infoType,
        PluginInfoVersionTable versionTable, PluginConfigTable configTable, String tableVersion) {
        this.manager = manager;
        this.callback = callback;
        this.infoType = infoType;
        this.versionTable = versionTable;
        this.configTable = configTable;
        this.tableVersion = tableVersion;
        this.aiSceneManager = null;
        this.deviceId = null;
        this.device = null;
        this.sceneCallback = null;
    }

    public PluginInfoCallback(AiSceneManager aiSceneManager, String deviceId, AiLifeDeviceEntity device,
        BaseCallback<Object> sceneCallback) {
        this.manager = null;
        this.callback = null;
        this.infoType = 0;
        this.versionTable = null;
        this.configTable = null;
        this.tableVersion = null;
        this.aiSceneManager = aiSceneManager;
        this.deviceId = deviceId;
        this.device = device;
        this.sceneCallback = sceneCallback;
    }

    /**
     * The router's installed services of the AI scene device: a failed query gives its code (-1
     * when it has none) and an empty list.
     */
    @Override
    public void onResponse(BaseEntityModel model) {
        if (sceneCallback == null) {
            return;
        }
        if (model == null || model.getErrorCode() != 0) {
            AppLogger.warn(true, TAG, "ai scene plugin list failed: ", model == null ? -1 : model.getErrorCode());
            sceneCallback.onResult(model == null ? -1 : model.getErrorCode(), "get plugin list fail",
                new ArrayList<AiSceneInfo>(0));
            return;
        }
        // The layout of the router's installed-service list is not in the sources: no scene is read.
        AppLogger.warn(true, TAG, "ai scene list of the router not readable, device ",
            SecurityHelper.maskSensitive(deviceId));
        sceneCallback.onResult(-1, "plugin list format not available", new ArrayList<AiSceneInfo>(0));
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        List<PluginInfoTable> pluginInfos = errorCode == 0 ? JsonUtils.parseArray(data, PluginInfoTable.class) : null;
        if (pluginInfos == null || pluginInfos.isEmpty()) {
            AppLogger.warn(true, "i90", " dealWithDownloadPluginInfo version = ", tableVersion, " download fail");
            AppPluginManager.processCallbackResult(callback, 1006, "pluginInfo download fail", null);
            return;
        }
        String productId = versionTable.getProductId();
        PluginInfoTableManager infoTableManager = PluginInfoTableManager.getInstance();
        infoTableManager.clearCloudInfo(productId);
        for (PluginInfoTable pluginInfo : pluginInfos) {
            pluginInfo.setProductId(productId);
            infoTableManager.insert(pluginInfo);
        }
        PluginInfoVersionTableManager.delete(productId);
        PluginInfoVersionTableManager.insert(versionTable);
        if (configTable != null && PluginConfigTableManager.getInstance().update(configTable) <= 0) {
            PluginConfigTableManager.getInstance().insert(configTable);
        }
        ListUtil2.setPluginType(productId, infoType);
        manager.processRedDot(productId);
        AppPluginManager.processCallbackResult(callback, 0, "pluginInfo download success", pluginInfos);
    }
}
