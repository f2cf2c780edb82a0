/*
 * Exposes a key-value configuration store to React Native JS. Reads and removals answer through a
 * Promise, while writes and clears return nothing to JS. Most work goes to DbConfig. The
 * exceptions are the user id and access token keys, read from SpeakerDatabaseApi, and internal
 * storage, read from DataBaseApi. A null Promise makes the promise-based methods return without
 * doing anything.
 */
package com.huawei.smarthome.content.speaker.rnbridge.db;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.utils.Log;

public class Db extends ReactContextBaseJavaModule {
    public static final String TAG = "Db";

    public static final String KEY_USER_ID = "id";

    public static final String KEY_ACCESSTOKEN = "accesstoken";

    public Db(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS reaches this module by this name, not by the class name.
        return "DB";
    }

    /**
     * Checks the two reserved keys first, then DbConfig. For example, key "id" resolves with
     * SpeakerDatabaseApi.getUserId() and never reaches DbConfig. The end-time log is written only
     * on the DbConfig path.
     */
    @ReactMethod
    public static void get(final String key, final Promise promise) {
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            promise.reject(new Throwable("key is null, get config failed"));
            return;
        }
        long dbStartTime = System.currentTimeMillis();
        Log.info(TAG, "db get config key name is %{public}s , begin time is %{public}s", key, dbStartTime);
        if (KEY_USER_ID.equals(key)) {
            String id = SpeakerDatabaseApi.getUserId();
            promise.resolve(id);
            return;
        }

        if (KEY_ACCESSTOKEN.equals(key)) {
            String accessToken = SpeakerDatabaseApi.getAccessToken();
            promise.resolve(accessToken);
            return;
        }

        // DbConfig.get is called twice, once to test for null and once for the value. A null
        // result rejects with code "get fail".
        if (DbConfig.get(key) != null) {
            // success callback
            promise.resolve(DbConfig.get(key));
        } else {
            // fail callback
            promise.reject("get fail", "dbConfig");
        }
        Log.info(TAG, "db get config key name is %{public}s , end time is %{public}s", key, SharedHelpers.millisSince(dbStartTime));
    }

    @ReactMethod
    public static void set(final String key, final String value, final boolean isUpdate) {
        // An empty key or value is dropped with no signal to JS; isUpdate is passed to DbConfig
        // unchanged.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            DbConfig.set(key, value, isUpdate);
        }
    }

    @ReactMethod
    public static String getVersion() {
        // Always returns the text "1".
        String dbVersion = String.valueOf(1);
        return dbVersion;
    }

    @ReactMethod
    public static void clearConfig(final ReadableArray configList) {
        if (configList == null) {
            return;
        }
        // Converts the JS array into a Java ArrayList before DbConfig clears those entries.
        DbConfig.clearConfig(configList.toArrayList());
    }

    @ReactMethod
    public static void deleteAll() {
        // Clears DbConfig as a whole, unlike clearConfig, which takes a list.
        DbConfig.clear();
    }

    @ReactMethod
    public static void remove(final String key, final Promise promise) {
        if (promise == null) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            promise.reject(new Throwable("key is null, remove failed"));
            return;
        }
        Object obj = DbConfig.remove(key);
        // A removed Long value is resolved as its decimal text, so 42L becomes "42". Any other
        // value, including null, is resolved as it is.
        if (obj instanceof Long) {
            promise.resolve(String.valueOf(obj));
        } else {
            promise.resolve(obj);
        }
    }

    @ReactMethod
    public static void getInternalStorage(final String key, final Promise promise) {
        if (promise == null) {
            return;
        }
        // An empty key rejects the promise, so the JS caller gets an error.
        if (TextUtils.isEmpty(key)) {
            promise.reject(new Throwable("key is null, get internal storage failed"));
            return;
        }
        Log.info(TAG, "getInternalStorage start");
        // Resolves with whatever DataBaseApi returns for the key.
        promise.resolve(DataBaseApi.getInternalStorage(key));
    }
}
