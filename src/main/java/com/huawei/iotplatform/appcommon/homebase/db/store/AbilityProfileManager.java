/*
 * Caches AbilityProfile records in a SQLite table through BaseCache, with each profile keyed by
 * its name. A call to checkUpdate builds an UpdateAbilityProfileTask and starts it with
 * executeParallel. The task's background step reads the asset "<abilityName>.json" in full and
 * parses it into one AbilityProfile. It then stores version 0 in shared preferences and writes the
 * profile through the singleton's set. onPostExecute passes the ApiResult to the caller's
 * callback. One shared instance is reached through a holder class, and its database comes from
 * HomeBaseDbHelper.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import cafebabe.ApiResult;
import cafebabe.AppContext;
import cafebabe.LegacyDeviceChecker;

import com.huawei.iotplatform.appcommon.base.openapi.HwIotSdk;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.homebase.db.BaseCache;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.AbilityProfile;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class AbilityProfileManager extends BaseCache<AbilityProfile> {
    public static final String TAG = "AbilityProfileManager";

    public static final String ABILITY_PROFILE_VERSION = "abilityProfileVersion";

    public static final String TABLE_NAME = "abilityProfile";

    public static AbilityProfileManager getInstance() {
        return AbilityProfileManagerHolder.INSTANCE;
    }

    /**
     * Uses the fixed ability name "familyCare", so the asset read is "familyCare.json".
     */
    public void checkUpdate(BaseCallback<Boolean> callback) {
        checkUpdate("familyCare", callback);
    }

    @Override
    public SQLiteDatabase getDatabase() {
        // Returns null instead of throwing when no application context has been set or when
        // opening the helper's database raises SQLiteException; both cases are logged.
        Context context = AppContext.context;
        if (context == null) {
            Log.error(true, TAG, "base appcontext is null");
            return null;
        }

        SQLiteDatabase db = null;
        try {
            db = HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException exception) {
            Log.error(true, TAG, "getDatabase error");
            db = null;
        }
        return db;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Class<AbilityProfile> getDataClass() {
        return AbilityProfile.class;
    }

    @Override
    public String getKeyField(AbilityProfile abilityProfile) {
        // The profile's name is the key field, so two profiles with the same name share one key.
        return abilityProfile.getName();
    }

    public void setVersion(int version) {
        // The int is stored as its decimal string under "abilityProfileVersion"; a local load
        // stores "0".
        SharedPreferencesUtil.setString(ABILITY_PROFILE_VERSION, String.valueOf(version));
    }

    /**
     * Holds the ability name and callback for one background load. Its result code, message and
     * boolean data are handed back in onPostExecute.
     */
    public static class UpdateAbilityProfileTask extends BaseTask<Boolean> {
        public static final String TAG = UpdateAbilityProfileTask.class.getSimpleName();

        public BaseCallback<Boolean> mCallback;

        public String mAbilityName;

        /**
         * Private, so tasks are only created through checkUpdate on the outer class.
         */
        private UpdateAbilityProfileTask(String abilityName, BaseCallback<Boolean> cb) {
            mAbilityName = abilityName;
            mCallback = cb;
        }

        @Override
        public ApiResult<Boolean> doInBackground() {
            return loadLocalConfig();
        }

        private ApiResult<Boolean> loadLocalConfig() {
            Log.info(true, TAG, "load local ability profile");
            InputStream inputStream = null;
            try {
                // The asset name is the ability name plus ".json", e.g. "familyCare" opens
                // "familyCare.json".
                inputStream = AppContext.context.getAssets().open(mAbilityName + ".json");
                // available() is taken as the whole asset size, and reads go on until the buffer
                // is full.
                int length = inputStream.available();
                byte[] buffer = new byte[length];
                int total = 0;
                int count;
                // Each read asks for the bytes still missing. A read returning 0 or -1 ends the
                // loop early. Example: with length 1000, reads of 600 and then 400 bring total to
                // 1000 and the loop stops.
                while (total < buffer.length && (count = inputStream.read(buffer, total, buffer.length - total)) > 0) {
                    total += count;
                }
                // The profile is saved only when every expected byte arrived; if the stream ends
                // early, nothing is written.
                if (total == buffer.length) {
                    // Local assets carry no version of their own, so 0 is recorded.
                    saveToDatabase(0, new String(buffer, StandardCharsets.UTF_8));
                }
            } catch (IOException exception) {
                Log.error(true, TAG, "exception");
                // Code -1 with data false signals that the asset could not be opened or read.
                return new ApiResult<>(-1, "load local ability profile fail", false);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException exception) {
                        Log.error(true, TAG, "inputStream close exception");
                    }
                }
            }

            // Reports success once the asset has been opened and read; a failed read returns -1
            // above.
            return new ApiResult<>(0, "", true);
        }

        private ApiResult<Boolean> loadCloudAbilityHelp() {
            String branch = HwIotSdk.getConfig().branch;
            ApiResult<String> versionResult = LegacyDeviceChecker.fetchVersionInfo(branch);
            if (!versionResult.isSuccess()) {
                Log.warn(true, TAG, "get ability help version failed:", versionResult.message);
                return new ApiResult<>(-1, "Get ability help version fail", true);
            }

            int version = JsonUtil.getInt(versionResult.data, "versionCode", -1);
            if (version == -1) {
                Log.info(true, TAG, "get ability help version fail");
                return new ApiResult<>(-1, "Get ability help version fail.", true);
            }

            int localVersion = AbilityHelpManager.getInstance().getVersion();

            if (version <= localVersion) {
                Log.info(true, TAG, "no need to update ability help, local:", localVersion, " cloud: ", version);
                return new ApiResult<>(0, "No need to update ability help.", true);
            }

            ApiResult<String> helpResult = LegacyDeviceChecker.fetchAbilityHelp(branch);
            if (!helpResult.isSuccess()) {
                Log.warn(true, TAG, "get ability help failed:", helpResult.message);
                return new ApiResult<>(-1, "get ability help fail", true);
            }
            saveToDatabase(version, helpResult.data);
            return new ApiResult<>(helpResult.code, helpResult.message, true);
        }

        /**
         * Parses the JSON into a single AbilityProfile and wraps it in a one-element list for
         * BaseCache.set.
         */
        private void saveToDatabase(int version, String json) {
            AbilityProfile abilityHelpProfile = JsonUtil.parseObject(json, AbilityProfile.class);
            ArrayList<AbilityProfile> list = new ArrayList<>();
            list.add(abilityHelpProfile);
            if (list.isEmpty()) {
                Log.warn(true, TAG, "save ability help to db, abilityHelpProfile is null");
                return;
            }

            // The version is written to preferences before the profile list is stored.
            AbilityProfileManager.getInstance().setVersion(version);
            AbilityProfileManager.getInstance().set(list);
        }

        @Override
        public void onPostExecute(ApiResult<Boolean> result) {
            // With no callback or no result, the outcome is dropped without notice.
            if (mCallback == null || result == null) {
                return;
            }

            // Forwards the result's code, message and data unchanged, e.g. 0, "" and true after a
            // local load.
            mCallback.onResult(result.code, result.message, result.data);
        }
    }

    private AbilityProfileManager() {
    }

    /**
     * The JVM creates INSTANCE once, on the first getInstance call, when this holder class is
     * initialised.
     */
    public static class AbilityProfileManagerHolder {
        public static final AbilityProfileManager INSTANCE = new AbilityProfileManager();
    }

    public void checkUpdate(String mAbilityName, BaseCallback<Boolean> callback) {
        // Every call creates a new task, so repeated calls start separate loads for the same name.
        UpdateAbilityProfileTask task = new UpdateAbilityProfileTask(mAbilityName, callback);
        task.executeParallel();
    }
}
