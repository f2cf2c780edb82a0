/*
 * Base activity for environment-switching screens. It stores branch and environment indexes in
 * internal storage and applies the chosen environment through DeviceEnvironmentUtils and
 * IotHostManager. It also wipes local data before a cloud switch, choosing one of two wipe paths
 * depending on whether any listed camera plugin is installed. Both paths end by dispatching the
 * kill-all-process event, after the preset index keys are cleared. resetEnvironmentData finishes
 * the settings screen, resets URL, database and image caches, and rebuilds a live launcher view.
 */
package com.huawei.smarthome.about;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import cafebabe.LiveActivityStack;
import cafebabe.AiLifeCoreServiceAdapter;
import cafebabe.CloudDataCleaner;
import cafebabe.DeviceImageLoader;
import cafebabe.EventBus;
import cafebabe.FileStreamUtils;
import cafebabe.GrsUrlManager;
import cafebabe.Logger2;
import cafebabe.NetworkUtils2;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.iotplatform.appcommon.openapi.AiLifeCoreManager;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseCacheUtil;
import com.huawei.smarthome.common.db.dbmanager.DeviceVersionInfoDataTableManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BannnerConfigManager;
import com.huawei.smarthome.common.db.utils.DeviceEnvironmentUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.PluginApi;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.login.LauncherActivity;

import java.io.File;
import java.util.Iterator;

/**
 * 环境切换页面的基类
 */
public class EnvironmentSettingsBaseActivity extends BaseActivity {
    public static final String TAG = EnvironmentSettingsBaseActivity.class.getSimpleName();

    /**
     * 获取预置默认分支index
     * 获取预置默认环境index
     * 获取保存分支index
     * 获取保存环境index
     *
     * @param preselectionIndexKey 预置index的key
     * @param saveIndexKey 保存index的key
     * @param saveIndex 保存的index
     * @return 获取预置默认分支index
     */
    public int getPreferredIndex(String preselectionIndexKey, String saveIndexKey, int saveIndex) {
        // The preset key is read before the saved key because a non-empty preset wins even when a
        // saved value also exists.
        String preselectionIndex = DataBaseApi.getInternalStorage(preselectionIndexKey);
        String index = DataBaseApi.getInternalStorage(saveIndexKey);
        int preIndex = saveIndex;
        // If the preset is present but does not parse, the saved key is not consulted and the
        // caller's saveIndex is returned. Example: preset "" and saved "3" gives 3, while preset
        // "x" and saved "3" gives saveIndex.
        if (!TextUtils.isEmpty(preselectionIndex)) {
            try {
                preIndex = Integer.parseInt(preselectionIndex);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"preselectionIndex NumberFormatException "});
            }
        } else if (!TextUtils.isEmpty(index)) {
            try {
                preIndex = Integer.parseInt(index);
            } catch (NumberFormatException e) {
                Logger2.error(false, TAG, new Object[]{"saveIndex NumberFormatException "});
            }
        } else {
            Logger2.info(true, TAG, new Object[]{"getSaveIntPreferredValue"});
        }
        return preIndex;
    }

    /**
     * 获取支持的地区
     *
     * @return 海外支持的地区
     */
    @Override
    public String getSupportRegion() {
        // Unsupported devices get an empty region string. Otherwise three region names are
        // returned, separated by '|'.
        if (!NetworkUtils2.isSupported(this)) {
            return "";
        }
        return "ZH|FOREIGNCLOUD|OVERSEA";
    }

    /**
     * 保存当前版本分支角标
     *
     * @param position 保存的分支
     */
    public void saveBranchIndex(int position) {
        int tempPosition = position;
        // A negative position falls back to 2, so -1 is stored as "2".
        if (tempPosition < 0) {
            tempPosition = 2;
        }
        Logger2.info(true, TAG, new Object[]{"saveSelectBranchIndex"});
        // The same value goes to the stored key and to IotHostManager, so both see the same
        // branch.
        DataBaseApi.setInternalStorage("key_version_branch_index", String.valueOf(tempPosition));
        IotHostManager.setBranchVersionIndex(tempPosition);
    }

    /**
     * 清除本地数据，杀所有进程
     */
    public void clearLocalDataAndKillProcesses() {
        Logger2.info(true, TAG, new Object[]{"clearLocalDataAndKillAllProcess"});

        // When a listed camera plugin is installed, the whole /data/data/<package> directory is
        // deleted instead of clearing each store separately.
        if (isInstalledAnyPlugin()) {
            Logger2.info(true, TAG, new Object[]{"Switching clouds, isInstalledPlugin, killing processes"});
            // 10 is only the initial capacity; the builder grows to fit the full path.
            StringBuilder filePath = new StringBuilder(10);
            filePath.append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append("data")
                    .append(File.separator)
                    .append(getPackageName());
            File file = new File(filePath.toString());
            DataBaseCacheUtil.deleteFile(file, true);
            // The external cache is deleted only when the storage state equals "mounted", the
            // Environment.MEDIA_MOUNTED value.
            if (TextUtils.equals(Environment.getExternalStorageState(), "mounted")) {
                DataBaseCacheUtil.deleteFile(getExternalCacheDir(), true);
            }
            // 预置环境索引
            DataBaseApi.setInternalStorage("is_preselected_smart_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_speaker_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_dora_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_hicall_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_operation_host_index", "");
            // After these keys are set to empty, getPreferredIndex skips the preset and falls back
            // to the saved index or the default.
            DataBaseApi.setInternalStorage("exchange_activity_code_key", "");

            // 清除已安装原子插件信息
            AiLifeCoreServiceAdapter.getAdapter().clearInstallStateCache();
            AiLifeCoreManager.getInstance().clearData(0);
            // The kill event is sent last, after the data directory and keys are cleared.
            EventBus.dispatch(new EventBus.Event("action_kill_all_process"));
        } else {
            // Without such a plugin, URLs, databases, H5 files, version info, cloud data, device
            // profiles and banner config are each cleared individually.
            Logger2.info(true, TAG, new Object[]{"Switching clouds, killing processes"});
            GrsUrlManager.reset();
            DataBaseApi.deleteAllDb();
            DataBaseApi.deleteKeyDbSync();
            // 清除h5 plugin数据
            FileStreamUtils.deleteRecursive(new File(getFilesDir(), "h5"));

            // The version info table is cleared through a newly created manager instance.
            new DeviceVersionInfoDataTableManager().clear();

            CloudDataCleaner.clear();

            DeviceProfileManager.deleteDeviceProfile();
            CloudDataCleaner.clearLocalData();

            // Plugin install caches are cleared on both paths.
            AiLifeCoreServiceAdapter.getAdapter().clearInstallStateCache();
            AiLifeCoreManager.getInstance().clearData(0);

            BannnerConfigManager.delete();
            // 预置环境索引
            DataBaseApi.setInternalStorage("is_preselected_smart_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_speaker_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_dora_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_hicall_host_index", "");
            DataBaseApi.setInternalStorage("is_preselected_operation_host_index", "");
            DataBaseApi.setInternalStorage("exchange_activity_code_key", "");
            // This path also ends with the kill event, after all stores and preset keys are
            // cleared.
            EventBus.dispatch(new EventBus.Event("action_kill_all_process"));
        }
    }

    /**
     * 是否安装了任一需要清除数据的摄像头插件
     *
     * @return 已安装返回true
     */
    private boolean isInstalledAnyPlugin() {
        // Returns true at the first camera ID whose plugin info is found; an empty list returns
        // false.
        Iterator<String> iterator = PluginApi.getInstance().getNeedClearDataCameras().iterator();
        while (iterator.hasNext()) {
            if (PluginUtil.getInstalledPluginInfo(iterator.next()) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置完全独立环境需要改变的地方
     *
     * @param position 保存的环境
     */
    public void saveCatalogueIndex(int position) {
        int tempPosition = position;
        // A negative position falls back to 0, which selects the guide environment.
        if (tempPosition < 0) {
            tempPosition = 0;
        }
        Logger2.info(true, TAG, new Object[]{"saveSelectCatalogueIndex"});
        DataBaseApi.setInternalStorage("is_catalogue_index", String.valueOf(tempPosition));

        Logger2.info(true, TAG, new Object[]{"setEnvironmentBySelect", " position = ", tempPosition});
        // Index 0 selects guide and 1 selects debug; any other value, such as 2 or 5, selects
        // release.
        if (tempPosition == 0) {
            DeviceEnvironmentUtils.setGuideEnvironment();
        } else if (tempPosition == 1) {
            DeviceEnvironmentUtils.setDebugEnvironment();
        } else {
            DeviceEnvironmentUtils.setReleaseEnvironment();
        }
        // The environment list is refreshed after the environment is set, so the list reflects the
        // new choice.
        IotHostManager.getInstance().refreshEnvironmentList();
    }

    /**
     * 环境切换后重置相关的代码
     */
    public void resetEnvironmentData() {
        // The settings activity is looked up by class name. The instanceof check also rejects a
        // null result when that activity is not alive.
        Activity environmentActivity = LiveActivityStack.getInstance()
            .getActivityInstance(EnvironmentSettingsActivity.class.getName());
        if (environmentActivity instanceof EnvironmentSettingsActivity) {
            environmentActivity.finish();
        }

        // The URL manager, stored data and device images are reset so later requests do not reuse
        // values from the old environment.
        GrsUrlManager.reset();
        DataBaseApi.clearData();
        DeviceImageLoader.clear();

        Activity launchActivityInstance = LiveActivityStack.getInstance()
            .getActivityInstance(LauncherActivity.class.getName());
        // The launcher is rebuilt only if an instance of it is still alive.
        if (launchActivityInstance instanceof LauncherActivity) {
            ((LauncherActivity) launchActivityInstance).initView();
        }
    }

    /**
     * onCreate adds nothing beyond the base activity.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
