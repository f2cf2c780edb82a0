/*
 * Preloads installed plugins into memory. preloadPlugins walks the plugin list and matches each
 * plugin to its installed record. From the record's "preload" config value, its product id and the
 * permission state, it binds the plugin directly, binds and then post-loads it, or preloads it
 * through AppPluginManager. When all permissions are granted it then registers the first HiCar
 * device found. preloadPlugin does the bind-and-post-load step.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbmanager.PluginConfigTableManager;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginConfigTable;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 预加载插件到android内存
 *
 */
public class PluginPreloadManager {
    /**
     * preloadPlugin skips these product ids unless isHuaweiIdInstalled returns true.
     */
    public static final List<String> noPreloadProductIds = Arrays.asList("103V", "107Q", "107P", "113J");

    /**
     * 预加载已经安装的插件
     */
    public static void preloadPlugins() {
        List<PluginInfo> pluginInfoList = RePlugin.getPluginInfoList();
        // A null or empty list returns here, so the HiCar registration at the end is skipped as
        // well.
        if (pluginInfoList == null || pluginInfoList.isEmpty()) {
            return;
        }

        for (PluginInfo pluginInfo : pluginInfoList) {
            String packName = pluginInfo.getPackageName();
            // Plugins without a package name or without an installed record are skipped.
            if (packName == null) {
                continue;
            }
            PluginInfoTable pluginInfoTable =
                PluginInfoTableManager.getInstance().getInstalledPluginInfo(packName);
            if (pluginInfoTable == null) {
                continue;
            }

            int pluginVirtualMachineDigits = pluginInfoTable.getVirtualMachineDigits();
            String productId = pluginInfoTable.getProductId();
            Logger.logInfo(true, "gu5",
                new Object[]{"preloadPluginProcess: productId = ", productId, " pluginVirtualMachineDigits = ", Integer.valueOf(pluginVirtualMachineDigits)});
            // A plugin whose virtual machine digits do not match is only logged and never
            // preloaded.
            if (!AppPluginManager.isVirtualMachineDigitsMatch(pluginVirtualMachineDigits)) {
                Logger.logInfo(true, "gu5", new Object[]{"preloadPluginProcess: matched app，productId = ", productId});
            } else {
                Logger.logInfo(true, "gu5", new Object[]{"preloadPluginProcess: productId = ", productId});

                boolean granted = AppPermissionManager.getInstance().hasAllPermissions();
                PluginConfigTableManager pluginConfigManager = PluginConfigTableManager.getInstance();
                String configProductId = pluginInfoTable.getProductId();
                PluginConfigTable pluginConfigTable = pluginConfigManager.get(configProductId);
                int intValue;
                // A missing config row counts as a preload value of 0.
                if (pluginConfigTable == null) {
                    Logger.logWarn(true, "lk3", new Object[]{"getPluginBaseConfigInt pluginConfigTable is null"});
                    intValue = 0;
                } else {
                    Logger.logInfo(true, "lk3",
                        new Object[]{"getPluginBaseConfigInt productId = ", configProductId, " pluginConfigName = ", "preload"});
                    intValue = JsonUtil.getInt(pluginConfigTable.getPluginBaseConfig(), "preload");
                }
                // With permissions granted, preload 1 binds the plugin directly, 2 binds and
                // post-loads it through preloadPlugin, and any other positive value only logs.
                if (granted && intValue > 0) {
                    Logger.logInfo(true, "gu5", new Object[]{"PluginConfig preload packageName = ", packName});
                    if (intValue == 1) {
                        PluginBinder pluginBinder = new PluginBinder();
                        pluginBinder.bindPlugin(
                            packName, pluginInfoTable.getBinderAction(), true);
                    } else if (intValue == 2) {
                        preloadPlugin(packName, pluginInfoTable.getBinderAction(),
                            pluginInfoTable.getProductId());
                    } else {
                        Logger.logInfo(true, "gu5", new Object[]{"other things"});
                    }
                } else if (granted && (TextUtils.equals(pluginInfoTable.getProductId(), "131F")
                    || TextUtils.equals(pluginInfoTable.getProductId(), "113J"))) {
                    preloadPlugin(packName, pluginInfoTable.getBinderAction(),
                        pluginInfoTable.getProductId());
                    AppPluginManager.getInstance().preloadPlugin(pluginInfoTable);
                } else {
                    // These products, and the router package, are preloaded without any permission
                    // check. The meetime product also drops its call service binding first.
                    if (TextUtils.equals(pluginInfoTable.getProductId(), "meetimePlugin") || TextUtils.equals(pluginInfoTable.getProductId(), "smartSpeakerPlugin") || TextUtils.equals(pluginInfoTable.getProductId(), "homeVisionPlugin")) {
                        if (TextUtils.equals(pluginInfoTable.getProductId(), "meetimePlugin")) {
                            MeeTimeBinder.getInstance().reset();
                        }
                        AppPluginManager.getInstance().preloadPlugin(pluginInfoTable);
                    } else if (TextUtils.equals(pluginInfoTable.getPackageName(), "com.huawei.router")) {
                        AppPluginManager.getInstance().preloadPlugin(pluginInfoTable);
                    } else {
                        Logger.logInfo(true, "gu5", new Object[]{"other preload"});
                    }
                }
            }
        }
        // Registers the first device whose product id is a HiCar register device; with no match it
        // logs a warning and returns, and a missing manager throws NullPointerException.
        if (AppPermissionManager.getInstance().hasAllPermissions()) {
            HiCarDeviceManager hiCarDeviceManager = HiCarDeviceManager.getInstance();
            DeviceInfoTable hiCarDevice = null;
            if (hiCarDeviceManager == null) {
                throw null;
            }
            Logger.logInfo(true, "m80", new Object[]{"initHiCarDevice"});
            for (DeviceInfoTable deviceInfoTable : DataBaseApiBase.getDeviceInfo()) {
                if (deviceInfoTable != null && ProductUtils.isHiCarRegisterDevice(deviceInfoTable.getProductId())) {
                    hiCarDevice = deviceInfoTable;
                    break;
                }
            }
            if (hiCarDevice == null) {
                Logger.logWarn(true, "m80", new Object[]{"HiCar Device is null"});
                return;
            }
            hiCarDeviceManager.registerHiCarDevice(hiCarDevice.getProductId(), hiCarDevice.getDeviceId(), false);
        }
    }

    /**
     * Binds with binderThread and waits for the result; only error code 0 leads to
     * PluginPostLoader.loadPlugin, and smartSpeakerPlugin and homeVisionPlugin are never
     * post-loaded here. A blocked product id returns without binding.
     */
    public static void preloadPlugin(final String packageName, final String binderThread, final String productId) {
        Logger.logInfo(true, "gu5", new Object[]{"in preload packageName = ", packageName, "productId ", productId});
        if (LoginManager.isHuaweiIdInstalled(AppContext.getAppContext()) || !noPreloadProductIds.contains(productId)) {
            final PluginBinder pluginBinder = new PluginBinder();
            pluginBinder.bindWithCallback(packageName, binderThread, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String msg, @Nullable Object result) {
                    Logger.logInfo(true, "gu5", new Object[]{"errorCode = ", Integer.valueOf(errorCode)});
                    if (!TextUtils.equals(productId, "smartSpeakerPlugin") && !TextUtils.equals(productId, "homeVisionPlugin") && errorCode == 0) {
                        PluginPostLoader.loadPlugin(pluginBinder, packageName, productId);
                    }
                }
            });
        }
    }
}
