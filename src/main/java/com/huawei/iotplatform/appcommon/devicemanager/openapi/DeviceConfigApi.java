/*
 * Serves per-device configuration data (profile, IFTTT, feed, chat menu, main help set and config
 * version) from caches first. On a miss it falls back to a background DeviceConfigTask or to a
 * MainHelpStore refresh, and answers through a BaseCallback. The asynchronous getters for chat
 * menu, feed and IFTTT always call DeviceConfigCache.refreshCache afterwards; the profile getter
 * calls it only on a miss. Callbacks may be null for the DeviceConfigCache-backed getters, while
 * the main help getters return at once without one. clear empties every store these getters read.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi;

import android.text.TextUtils;

import cafebabe.CollectionUtil;
import cafebabe.DeviceConfigCache;
import cafebabe.DeviceConfigTask;
import cafebabe.UpdateDeviceProfileTask;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.devicemanager.profile.entity.DeviceVersionEntity;
import com.huawei.iotplatform.appcommon.homebase.db.store.AbilityHelpManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.ClientAppManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.DeviceConfigDbManager;
import com.huawei.iotplatform.appcommon.homebase.db.store.MainHelpStore;
import com.huawei.iotplatform.appcommon.homebase.db.store.ServiceGroupManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.MainHelpEntity;

import java.util.List;

public class DeviceConfigApi
{
    /**
     * Empties the main help store, both in-memory maps of DeviceConfigCache, the config database,
     * and the ability, client app and service group managers. Afterwards the task-backed getters
     * below start a load on their next call.
     */
    public static void clear()
    {
        MainHelpStore.getInstance().delete();

        DeviceConfigCache cache = DeviceConfigCache.INSTANCE;
        cache.versionCache.clear();
        cache.configCache.clear();

        DeviceConfigDbManager.deleteAll();

        AbilityHelpManager.getInstance().clear();

        ClientAppManager.getInstance().clear();

        ServiceGroupManager.getInstance().clear();
    }

    public static void getDeviceChatMenu(String deviceId, BaseCallback<String> callback) {
        String catchData = DeviceConfigCache.INSTANCE.getChatMenu(deviceId);
        // Unlike feed and IFTTT, an empty cached chat menu also counts as a miss and is fetched
        // again. This is also the only task built here with true as its third argument.
        if (catchData == null || TextUtils.isEmpty(catchData)) {
            new DeviceConfigTask(deviceId, 4, true, callback).executeParallel();
        } else if (callback != null) {
            callback.onResult(0, "load Cache", catchData);
        }
        // Runs on every call, hit or miss, after the cached value is delivered or the task is
        // started.
        DeviceConfigCache.INSTANCE.refreshCache();
    }

    public static void getDeviceFeed(final String deviceId, final BaseCallback<String> callback)
    {
        String catchData = DeviceConfigCache.INSTANCE.getFeed(deviceId);
        // Only null counts as a miss, so an empty cached feed is delivered as is with code 0.
        if (catchData != null) {
            if (callback != null) {
                callback.onResult(0, "load Cache", catchData);
            }
        } else {
            new DeviceConfigTask(deviceId, 3, false, callback).executeParallel();
        }

        DeviceConfigCache.INSTANCE.refreshCache();
    }

    public static void getDeviceIfttt(String deviceId, BaseCallback<String> callback) {
        String catchData = DeviceConfigCache.INSTANCE.getIfttt(deviceId);
        // As with feed, only null counts as a miss; an empty string is a hit.
        if (catchData != null) {
            if (callback != null) {
                callback.onResult(0, "load Cache", catchData);
            }
        } else {
            new DeviceConfigTask(deviceId, 2, false, callback).executeParallel();
        }

        DeviceConfigCache.INSTANCE.refreshCache();
    }

    /**
     * A synchronous store read with no refresh. The callback overload treats a null result here as
     * a miss.
     */
    public static MainHelpEntity getDeviceMainHelp(String deviceId) {
        return MainHelpStore.getInstance().get(deviceId);
    }

    public static void getDeviceMainHelp(final String deviceId, final BaseCallback<MainHelpEntity> callback)
    {
        // With no callback there is nowhere to deliver the entity, so no refresh is started
        // either.
        if (callback == null) {
            return;
        }

        MainHelpEntity entity = MainHelpStore.getInstance().get(deviceId);
        if (entity != null) {
            callback.onResult(0, "load Cache", entity);
        }
        else
        {
            // On a miss the store is refreshed and then read again. The refresh's code and flag
            // are ignored: success depends only on whether the entity exists afterwards.
            MainHelpStore.getInstance().mustNewest(new BaseCallback<Boolean>()
            {
                @Override
                public void onResult(int resultCode, String resultDesc, Boolean refreshResult)
                {
                    MainHelpEntity entity = MainHelpStore.getInstance().get(deviceId);
                    if (entity != null) {
                        callback.onResult(0, "load from cloud success", entity);
                    } else {
                        callback.onResult(-1, "load from cloud fail", null);
                    }
                }
            });
        }
    }

    public static void getDeviceMainHelpSet(final BaseCallback<List<MainHelpEntity>> callback)
    {
        if (callback == null) {
            return;
        }

        List<MainHelpEntity> helpSet = MainHelpStore.getInstance().getAll();
        // An empty list counts as a miss before the refresh. After the refresh, though, an empty
        // non-null list is still reported with code 0.
        if (helpSet != null && !helpSet.isEmpty()) {
            callback.onResult(0, "OK", helpSet);
        }
        else
        {
            MainHelpStore.getInstance().mustNewest(new BaseCallback<Boolean>()
            {
                @Override
                public void onResult(int resultCode, String resultDesc, Boolean refreshResult)
                {
                    List<MainHelpEntity> entitySet = MainHelpStore.getInstance().getAll();
                    if (entitySet != null) {
                        callback.onResult(0, "OK", entitySet);
                    } else {
                        callback.onResult(-1, "Error", null);
                    }
                }
            });
        }
    }

    public static void getDeviceProfile(final String deviceId, BaseCallback<String> callback)
    {
        String catchData = DeviceConfigCache.INSTANCE.getProfile(deviceId);
        // A cache hit returns early, so refreshCache at the end runs only on a miss, unlike the
        // other cached getters.
        if (catchData != null)
        {
            if (callback != null) {
                callback.onResult(0, "load Cache", catchData);
            }
            return;
        }
        else
        {
            MainHelpEntity entity = MainHelpStore.getInstance().get(deviceId);
            // A device whose main help entry has type id 001 gets an empty profile with code 0
            // instead of a download.
            if ((entity != null) && (TextUtils.equals(entity.getDeviceTypeId(), "001")))
            {
                if (callback != null) {
                    callback.onResult(0, "downloadDeviceProfile, no need refresh", "");
                }
            }
            else
            {
                new DeviceConfigTask(deviceId, 1, false, callback).executeParallel();
            }
        }

        DeviceConfigCache.INSTANCE.refreshCache();
    }

    /**
     * A cache-only read: it returns null on a miss and starts no download, unlike the callback
     * overload.
     */
    public static String getDeviceProfile(String deviceId)
    {
        return DeviceConfigCache.INSTANCE.getProfile(deviceId);
    }

    public static String getOrigMainHelp(String deviceId){
        return MainHelpStore.getInstance().getOrig(deviceId);
    }

    public static void getProductConfigVersion(String deviceId, BaseCallback<String> callback)
    {
        // Never reports failure. A missing version entry and a null version code both yield an
        // empty string with code 0, and no load or cache refresh is started.
        DeviceVersionEntity configVersion = DeviceConfigCache.INSTANCE.getVersion(deviceId);

        String version = "";
        if (configVersion != null) {
            version = configVersion.getVersionCode();
        }
        if (version == null) {
            version = "";
        }
        if (callback != null) {
            callback.onResult(0, "load Cache", version);
        }
    }

    public static void updateDeviceProfile(List<String> deviceList){
        // A null or empty list is ignored; otherwise a single UpdateDeviceProfileTask handles the
        // whole list.
        if (CollectionUtil.isEmpty(deviceList)) {
            return;
        }

        new UpdateDeviceProfileTask(deviceList).execute(new Void[0]);
    }


}
