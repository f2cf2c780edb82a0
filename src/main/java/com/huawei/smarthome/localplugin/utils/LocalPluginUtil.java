/*
 * Keeps the database and preference records of locally configured plugins in step with the bundled
 * localPlugin.json asset, and binds the remote services of installed accessory plugins.
 * initDefaultPluginInfo is the entry point for one product. An installed plugin goes to
 * updatePluginTableIfNeed, which reapplies the config only after an app version change and only if
 * the config version is higher. An uninstalled plugin whose product is in the home device table is
 * inserted from the config through insertDefaultPluginInfo and inertToTable. Both write paths
 * update the plugin table, the version table, the stored app version key and the saved status and
 * version code. preloadPlugin binds through bindRemoteService, and the shared connection callback
 * then starts the accessory service.
 */
package com.huawei.smarthome.localplugin.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import cafebabe.ThreadHelper;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;
import cafebabe.PluginServiceBinder;
import cafebabe.ListUtils;
import cafebabe.SecureRandomProvider;
import cafebabe.StringUtils2;
import cafebabe.BindIntentFactory;
import cafebabe.AccessoryBluetoothManager;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoVersionTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoVersionTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.localplugin.LocalPluginInfo;
import com.huawei.smarthome.localplugin.PluginDataInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地插件的工具类
 */
public class LocalPluginUtil {
    /**
     * TAG
     */
    public static final String TAG = "LocalPluginUtil";

    /**
     * SERVICE CONNECTION
     */
    public static ServiceConnection sServiceConnection = new ServiceConnection() {
        // Every successful bind started from this class ends here, so the accessory service is
        // started only after the plugin connects, not before.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.info(true, TAG, "onServiceConnected");
            if (name != null) {
                AppLogger.info(true, TAG, "bind service success componentName=", name.getClassName());
            }
            AppLogger.info(true, TAG, "bindAccessoryService after local plugin connected");
            // 通知辅助服务开启
            AccessoryBluetoothManager.bindAccessoryService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.info(true, TAG, "onServiceDisconnected");
            if (name != null) {
                AppLogger.info(true, TAG, "unbind service componentName=", name.getClassName());
            }
        }
    };

    /**
     * Joined with PLUGIN_INFO_NAME this gives plugins/configs/localPlugin.json, which is opened
     * through the app assets, not the file system.
     */
    public static final String PLUGIN_CONFIG_DIR = "plugins" + File.separator + "configs";
    public static final String PLUGIN_INFO_NAME = "localPlugin.json";
    /**
     * Config entry names chosen by getLocalPluginConfigTypeName; they must match the name keys in
     * localPlugin.json for an entry to be found.
     */
    public static final String ACCESSORY_LOCAL_PLUGIN_INFO_NAME = "accessory";
    public static final String HOME_MBB_LOCAL_PLUGIN_INFO_NAME = "com.huawei.router";
    /**
     * With the product id appended, this key stores the app version code in effect when the config
     * was last written for that product; updatePluginTableIfNeed compares it with the running app
     * version.
     */
    public static final String LOCAL_PLUGIN_ON_APP_VERSION_PRE = "local_plugin_on_app_version_";
    public static final int INPUT_STREAM_READ_ERROR = -1;
    public static final int INSTALLED_STATE = 1;
    // 插件下载类型:华为市场
    public static final int PLUGIN_DOWNLOAD_TYPE_HW_MARKET_CODE = 1;
    /**
     * -1 is both the failure result of getLocalPluginVersionCode and the nothing-saved-yet value
     * of the saved plugin version code.
     */
    public static final int COMM_DEFAULT_CODE = -1;

    /**
     * 绑定插件的远程服务，在主线程调用时放到子线程里绑定
     *
     * @param pluginName 插件名称
     * @param binderAction 插件的Service bindAction
     */
    public static void bindRemoteService(String pluginName, String binderAction) {
        // Both values are needed to build the bind intent; if either is empty, nothing is bound.
        if (TextUtils.isEmpty(pluginName) || TextUtils.isEmpty(binderAction)) {
            AppLogger.warn(true, TAG, "pluginName or binderAction is empty");
            return;
        }
        // NFKC normalization folds compatibility characters, such as full-width letters, before
        // the values are logged and put into the intent.
        String localPluginName = Normalizer.normalize(pluginName, Normalizer.Form.NFKC);
        String localBinderAction = Normalizer.normalize(binderAction, Normalizer.Form.NFKC);
        AppLogger.info(true, TAG, "bind plugin = ", localPluginName, " action = ", localBinderAction);
        // On the main thread the bind is moved to a background task; on any other thread it runs
        // directly, and the bind result is not used here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            threadBindService(localPluginName, localBinderAction);
        } else {
            isBindPluginService(localPluginName, localBinderAction);
        }
    }

    /**
     * 获取配件设备id列表
     *
     * @return ArrayList<String> 配件设备ID列表
     */
    public static ArrayList<String> getAccessoryDeviceIds() {
        ArrayList<DeviceInfoTable> deviceInfoTables = DeviceInfoManager.getAllDeviceInfoTables();
        // The returned list is never null and is empty when there are no device tables. An entry
        // is added only when both ids are present and the product id is an accessory.
        ArrayList<String> deviceIds = new ArrayList<>(10);
        if (deviceInfoTables == null || deviceInfoTables.size() <= 0) {
            return deviceIds;
        }

        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            if (deviceInfoTable != null) {
                String deviceId = deviceInfoTable.getDeviceId();
                String productId = deviceInfoTable.getProductId();
                if (productId != null && deviceId != null && ProductUtils.isAccessory(productId)) {
                    deviceIds.add(deviceId);
                }
            }
        }
        return deviceIds;
    }

    /**
     * 从config中获取配件的信息
     *
     * @param productId    产品ID
     * @param localTypeName 本地类型名
     * @return PluginInfoTable
     */
    public static PluginInfoTable getPluginInfoFromConfig(String productId, String localTypeName) {
        if (StringUtils2.isEmpty(productId) || StringUtils2.isEmpty(localTypeName)) {
            AppLogger.warn(true, TAG, "insertPluginInfo params empty!");
            return null;
        }
        // Resolves to plugins/configs/localPlugin.json inside the app assets.
        String localPluginInfoPath =
            PLUGIN_CONFIG_DIR + File.separator + PLUGIN_INFO_NAME;
        InputStream inputStream = null;
        Context context = AppContextHelper.getAppContext();

        try {
            inputStream = context.getAssets().open(localPluginInfoPath);
            if (inputStream == null) {
                return null;
            }

            // Sizes the buffer by available() and reads until it is full.
            byte[] buffer = new byte[inputStream.available()];
            int total = 0;
            int count;
            while (total < buffer.length && (count = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                total += count;
            }
            // Only a completely filled buffer is parsed; if the stream ends early, the method
            // falls through to return null.
            if (total == buffer.length) {
                String str = new String(buffer, StandardCharsets.UTF_8);
                List<LocalPluginInfo> pluginInfoArray =
                        JsonUtil3.parseArray(str, LocalPluginInfo.class);
                if (pluginInfoArray == null) {
                    return null;
                }

                for (LocalPluginInfo curPluginInfo : pluginInfoArray) {
                    if (curPluginInfo == null) {
                        continue;
                    }
                    // Entries are checked in file order and the first matching name wins; later
                    // entries with the same name are ignored.
                    if (StringUtils2.isEqual(curPluginInfo.getName(), localTypeName)) {
                        return curPluginInfo.getPluginInfoTable();
                    }
                }
            }
        } catch (IOException ex) {
            // A missing asset or a read failure is only logged, and the caller gets null, the same
            // result as a missing entry.
            AppLogger.error(true, TAG, "parse file failed, productId=", productId);
        } finally {
            // 关闭文件输入流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    AppLogger.error(true, TAG, "finally IOException");
                }
            }
        }
        return null;
    }

    /**
     * 获取本地化插件信息的配置项名字
     *
     * @param productId product id
     * @return 本地化插件信息的配置项名字
     */
    public static String getLocalPluginConfigTypeName(String productId) {
        // Router MBB is tested first, so a product id matching both checks gets com.huawei.router.
        // One matching neither gets an empty name, which insertDefaultPluginInfo and
        // getPluginInfoFromConfig reject.
        String localPluginName = "";
        if (ProductUtils.isRouterMbbDevice(productId)) {
            localPluginName = HOME_MBB_LOCAL_PLUGIN_INFO_NAME;
        } else if (ProductUtils.isAccessory(productId)) {
            localPluginName = ACCESSORY_LOCAL_PLUGIN_INFO_NAME;
        }
        return localPluginName;
    }

    /**
     * 插入本地插件信息
     *
     * @param productId    产品ID
     * @param localTypeName 本地类型名
     */
    public static void insertDefaultPluginInfo(String productId, String localTypeName) {
        if (StringUtils2.isEmpty(productId) || StringUtils2.isEmpty(localTypeName)) {
            AppLogger.warn(true, TAG, "insertPluginInfo params empty!");
            return;
        }
        // 从localPlugin.json中获取插件信息
        PluginInfoTable pluginInfoTable = getPluginInfoFromConfig(productId, localTypeName);
        // Without a config entry for the type name, no row is written.
        if (pluginInfoTable == null) {
            AppLogger.warn(true, TAG, "no local plugin table localTypeName=", localTypeName);
            return;
        }
        inertToTable(productId, pluginInfoTable);
    }

    /**
     * 从PluginInfoTable获取插件versionCode
     *
     * @param pluginData 插件数据字段
     * @return 插件版本
     */
    public static int getLocalPluginVersionCode(String pluginData) {
        if (StringUtils2.isEmpty(pluginData)) {
            AppLogger.warn(true, TAG, "getLocalPluginVersionCode pluginData isEmpty");
            return COMM_DEFAULT_CODE;
        }
        // Only the first array element counts; an empty string, a null parse result or a null
        // first item gives -1.
        List<PluginDataInfo> infoList = JsonUtil3.parseArray(pluginData, PluginDataInfo.class);
        if (infoList == null) {
            AppLogger.warn(true, TAG, "getLocalPluginVersionCode pluginDataInfoList == null");
            return COMM_DEFAULT_CODE;
        }
        PluginDataInfo pluginDataInfo = ListUtils.getItem(infoList, 0);
        if (pluginDataInfo == null) {
            AppLogger.warn(true, TAG, "getLocalPluginVersionCode pluginDataInfo == null");
            return COMM_DEFAULT_CODE;
        }
        return pluginDataInfo.getVersionCode();
    }

    /**
     * 初始化预配置插件信息
     *
     * @param productId product id
     */
    public static void initDefaultPluginInfo(String productId) {
        if (StringUtils2.isEmpty(productId)) {
            return;
        }
        AppLogger.info(true, TAG, "initDefaultPluginInfo, productId=", productId);

        // An installed row makes this a possible update. No installed row makes it a first insert,
        // but only for products present in the home device table.
        PluginInfoTable curTable = PluginInfoTableManager.getInstance().getInstalledInfo(productId);
        if (curTable != null) {
            // 插件已经安装, 判断是否需要更新库中的插件信息
            updatePluginTableIfNeed(productId, curTable);
            AppLogger.info(true, TAG, "initDefaultPluginInfo plugin has installed, productId=", productId);
            return;
        }

        // 在家庭库中不存在，直接返回
        if (DataBaseApi.getSingleDeviceTable(productId) == null) {
            AppLogger.info(true, TAG, "not in deviceListTable, productId=", productId);
            return;
        }
        insertDefaultPluginInfo(productId, getLocalPluginConfigTypeName(productId));
    }

    /**
     * 预加载插件
     */
    public static void preloadPlugin() {
        AppLogger.info(true, TAG, "preloadPlugin() start");
        // Only rows with install status 1 and an accessory product id qualify, and the loop stops
        // at the first one, so at most one plugin service is bound per call.
        List<PluginInfoTable> pluginTableList = PluginInfoTableManager.getInstance().getAll();
        boolean bindService = false;
        if (pluginTableList == null) {
            AppLogger.info(true, TAG, "no plugin info");
            return;
        }

        for (PluginInfoTable pluginTable : pluginTableList) {
            if (pluginTable == null) {
                continue;
            }
            if (pluginTable.getInstallStatus() != INSTALLED_STATE) {
                continue;
            }
            if (ProductUtils.isAccessory(pluginTable.getProductId())) {
                bindRemoteService(pluginTable.getPluginName(), pluginTable.getBinderAction());
                AppLogger.info(true, TAG, "preloadPlugin productId=", pluginTable.getProductId());
                bindService = true;
                break;
            }
        }
        // If no bind was started here, the connection callback cannot start the accessory service,
        // so it is started directly.
        if (!bindService) {
            AppLogger.info(true, TAG, "bindAccessoryService cause not preload");
            // 通知辅助服务开启
            AccessoryBluetoothManager.bindAccessoryService();
        }
        AppLogger.info(true, TAG, "preloadPlugin() end");
    }

    /**
     * 预加载指定deviceId的插件的远程插件服务
     *
     * @param deviceId 设备id
     */
    public static void preloadPlugin(String deviceId) {
        // The device id is used as the product id for the plugin check, the table lookup and the
        // accessory test.
        if (StringUtils2.isEmpty(deviceId) || !GetDeviceInfoUtils.isPluginDevice(deviceId)) {
            return;
        }

        PluginInfoTable pluginTable = PluginInfoTableManager.getInstance().getInstalledInfo(deviceId);
        if (pluginTable == null) {
            AppLogger.info(true, TAG, "preloadPlugin(productId), initDefaultPluginInfo productId=", deviceId);
            // With no installed row, the plugin is only set up from the config and is not bound in
            // this call.
            initDefaultPluginInfo(deviceId);
            return;
        }
        if (ProductUtils.isAccessory(deviceId)) {
            bindRemoteService(pluginTable.getPluginName(), pluginTable.getBinderAction());
            AppLogger.info(true, TAG, "preloadPlugin productId=", deviceId);
        }
    }

    /**
     * Binds on the calling thread with BIND_AUTO_CREATE and returns the bind result; the intent
     * carries the accessory device ids under the deviceIds extra.
     */
    public static boolean isBindPluginService(String pluginName, String binderAction) {
        AppLogger.info(true, TAG, "isBindPluginService");
        Context context = AppContextHelper.getAppContext();
        Intent intent = BindIntentFactory.createBindIntent(pluginName, binderAction);
        // 将配件设备id放进intent中
        intent.putStringArrayListExtra("deviceIds", getAccessoryDeviceIds());
        boolean bindFlag = PluginServiceBinder.bindService(context, intent, sServiceConnection, Context.BIND_AUTO_CREATE);
        AppLogger.info(true, TAG, "bindRemoteService bind = ", bindFlag);
        return bindFlag;
    }

    /**
     * Performs the same bind as isBindPluginService, but on a background thread. The result is
     * only logged, so callers learn of a connection only through sServiceConnection.
     */
    public static void threadBindService(final String pluginName, final String binderAction) {
        AppLogger.info(true, TAG, "threadBindService");
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                Context context = AppContextHelper.getAppContext();
                Intent intent = BindIntentFactory.createBindIntent(pluginName, binderAction);
                // 将配件设备id放进intent中
                intent.putStringArrayListExtra("deviceIds", getAccessoryDeviceIds());
                boolean bindFlag = PluginServiceBinder.bindService(context, intent, sServiceConnection, Context.BIND_AUTO_CREATE);
                AppLogger.info(true, TAG, "threadBindService bind = ", bindFlag);
            }
        });
    }

    /**
     * True when either saved value is still -1, meaning the preferences lack the status or the
     * version code for this product.
     */
    public static boolean isPluginDataPreferenceNoData(String productId) {
        final int INVALID_PLUGIN_VERSION_CODE = -1;
        int pluginStatus = SecureRandomProvider.getPluginStatus(productId);
        int localPluginVersionCode = SecureRandomProvider.getPluginVersionCode(productId);
        return pluginStatus == INVALID_PLUGIN_VERSION_CODE || localPluginVersionCode
                == INVALID_PLUGIN_VERSION_CODE;
    }

    /**
     * Writes a config-derived table as the installed plugin. A -1 version code aborts before any
     * write. The shared-plugin update may raise the stored version, and the version table receives
     * the higher of the config version and that stored version.
     */
    public static void inertToTable(String productId, PluginInfoTable pluginInfoTable) {
        if (StringUtils2.isEmpty(productId) || pluginInfoTable == null) {
            return;
        }

        int localPluginVersionCode = getLocalPluginVersionCode(pluginInfoTable.getPluginData());
        if (localPluginVersionCode == COMM_DEFAULT_CODE) {
            AppLogger.warn(true, TAG, "inertToTable invalid versionCode = " + COMM_DEFAULT_CODE);
            return;
        }

        pluginInfoTable.setProductId(productId);
        pluginInfoTable.setInstallStatus(INSTALLED_STATE);
        pluginInfoTable.setVersionCode(localPluginVersionCode);
        // 按共享插件更新后写入插件库
        PluginInfoTable realPluginInfo = PluginInfoTableManager.getInstance().getUpdatedTableBySharedPlugin(pluginInfoTable);
        // The old installed row is deleted before the insert, so the product keeps a single
        // installed row.
        PluginInfoTableManager.getInstance().deleteInstalledInfo(productId);
        PluginInfoTableManager.getInstance().insert(realPluginInfo);
        int versionCodeInTable = realPluginInfo.getVersionCode();
        AppLogger.info(true, TAG, "set local plugin versionCode localPluginVersionCode ", localPluginVersionCode,
            " realVersionCode ", versionCodeInTable);
        // 设置插件信息后，要设置当前已安装的最高版本值
        if (localPluginVersionCode < versionCodeInTable) {
            // For example, a config version of 3 and a shared-plugin version of 5 store 5 in the
            // version table, and also in the preferences if none is saved yet.
            localPluginVersionCode = versionCodeInTable;
        }

        // 插件版本信息存入versionTable中
        PluginInfoVersionTable pluginInfoVersionTable = new PluginInfoVersionTable();
        pluginInfoVersionTable.setProductId(productId);
        pluginInfoVersionTable.setVersionCode(localPluginVersionCode);
        PluginInfoVersionTableManager.delete(productId);
        PluginInfoVersionTableManager.insert(pluginInfoVersionTable);

        // 刷新配置文件对应的app版本号
        Context context = AppContextHelper.getAppContext();
        long curVersionCode = SecurityHelper.getAppVersionCode(context);
        // Recording the current app version lets updatePluginTableIfNeed skip reading the config
        // until the app version changes.
        DataBaseApi.setInternalStorage(LOCAL_PLUGIN_ON_APP_VERSION_PRE + productId, String.valueOf(curVersionCode));

        // 更新用户保存的信息
        int savedVersionCode = SecureRandomProvider.getPluginVersionCode(productId);
        // An existing saved version code is kept; only the -1 nothing-saved value is replaced.
        if (savedVersionCode == COMM_DEFAULT_CODE) {
            SecureRandomProvider.savePluginVersionCode(productId, localPluginVersionCode);
        }
        // 记录插件状态
        SecureRandomProvider.savePluginStatus(productId, INSTALLED_STATE);
    }

    /**
     * Marks the product installed and only ever raises the saved version code. A saved 4 with
     * versionCode 6 stores 6, a saved 4 with versionCode 3 keeps 4, and a saved -1 is replaced by
     * any non-negative code.
     */
    public static void savePluginDataToPreference(String productId, int versionCode) {
        // 记录插件状态
        SecureRandomProvider.savePluginStatus(productId, INSTALLED_STATE);
        // 去保存历史下载的最大版本都小于当前版本，刷本地存储
        int localPluginVersionCode = SecureRandomProvider.getPluginVersionCode(productId);
        if (localPluginVersionCode < versionCode) {
            SecureRandomProvider.savePluginVersionCode(productId, versionCode);
        }
    }

    public static void updatePluginTableIfNeed(String productId, PluginInfoTable curTable) {
        if (StringUtils2.isEmpty(productId) || curTable == null) {
            AppLogger.warn(true, TAG, "updatePluginTableIfNeed Invalid parameter.");
            return;
        }
        // 从保存的sp中获取
        final String LOCAL_PLUGIN_ON_APP_VERSION = LOCAL_PLUGIN_ON_APP_VERSION_PRE + productId;
        String pluginConfigOnAppVersion = DataBaseApi.getInternalStorage(LOCAL_PLUGIN_ON_APP_VERSION);
        AppLogger.info(true, TAG, "pluginConfigOnAppVersion=", pluginConfigOnAppVersion);
        // 当前安装的版本号
        int installedVersionCode = curTable.getVersionCode();
        Context context = AppContextHelper.getAppContext();
        long curVersionCode = SecurityHelper.getAppVersionCode(context);
        // A stored app version equal to the running one means the config was already applied for
        // this build. In that case only missing preference values are filled, using the installed
        // row's version.
        if (!StringUtils2.isEmpty(pluginConfigOnAppVersion)
            && ListUtils.parseLong(pluginConfigOnAppVersion) == curVersionCode) {
            // 从保存的sp中获取，了解对应的保存值
            if (isPluginDataPreferenceNoData(productId)) {
                AppLogger.info(true, TAG, "isPluginDataPreferenceNoData, save data to Preference");
                savePluginDataToPreference(productId, installedVersionCode);
            }
            AppLogger.info(true, TAG, "VersionCode is same");
            return;
        }

        // Otherwise the bundled config is read again; a missing entry leaves everything unchanged.
        PluginInfoTable pluginInfoTable = getPluginInfoFromConfig(productId,
            getLocalPluginConfigTypeName(productId));
        if (pluginInfoTable == null) {
            AppLogger.warn(true, TAG, "pluginInfoTable is null");
            return;
        }
        // 本地插件配置物料版本
        int localPluginVersionCode = getLocalPluginVersionCode(pluginInfoTable.getPluginData());
        // The config replaces the installed row only when its version is higher. Installed 2 with
        // config 3 updates; config 2, or a -1 parse failure, does not.
        AppLogger.info(true, TAG, "local versioncode is ", localPluginVersionCode,
            "installed versioncode is ", installedVersionCode);
        // 是否需要更新
        if (localPluginVersionCode > installedVersionCode) {
            // 插件版本信息存入versionTable中
            PluginInfoVersionTable pluginInfoVersionTable = new PluginInfoVersionTable();
            pluginInfoVersionTable.setProductId(productId);
            pluginInfoVersionTable.setVersionCode(localPluginVersionCode);
            PluginInfoVersionTableManager.delete(productId);
            PluginInfoVersionTableManager.insert(pluginInfoVersionTable);

            // 从localPlugin.json中刷新本地插件配置到数据库中
            pluginInfoTable.setVersionCode(localPluginVersionCode);
            pluginInfoTable.setProductId(productId);
            pluginInfoTable.setInstallStatus(INSTALLED_STATE);
            // Unlike inertToTable, the config table is inserted as it is, without the
            // shared-plugin update, after the exact current row is deleted.
            PluginInfoTableManager.getInstance().delete(curTable);
            PluginInfoTableManager.getInstance().insert(pluginInfoTable);
            // Preferences follow the new version through savePluginDataToPreference. The stored
            // app version key is refreshed only on this branch, so when the config is not newer,
            // it is read again on every later call.
            savePluginDataToPreference(productId, pluginInfoTable.getVersionCode());

            // 刷新配置文件对应的app版本号
            DataBaseApi.setInternalStorage(LOCAL_PLUGIN_ON_APP_VERSION, String.valueOf(curVersionCode));
        }
    }
}
