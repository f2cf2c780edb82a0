/*
 * Key-value store for configuration items, kept in the greenDAO CONFIG table and mirrored in the
 * static CACHE_MAP. set serialises a value to JSON, optionally AES-encrypts it and records its
 * class name. It then inserts or updates the row under LOCK, putting the live object in the cache
 * first. get serves the cache; otherwise it loads the row, decrypts it, parses it back into the
 * recorded class and caches the result. remove, clear and clearConfig delete rows and cache
 * entries together, so later get calls do not return deleted keys. get, set, remove and both clear
 * methods skip the database when no DaoSession exists, though set still updates the cache in that
 * case.
 */
package com.huawei.smarthome.content.speaker.db.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.content.speaker.db.table.Config;
import com.huawei.smarthome.content.speaker.db.table.ConfigDao;
import com.huawei.smarthome.content.speaker.db.table.DaoSession;
import com.huawei.smarthome.content.speaker.db.utils.DbManager;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.aes.AesCryptUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置表数据操作类
 *
 */
public class DbConfig {
    public static final String TAG = "DbConfig";

    public static final int INITIAL_CAPACITY = 16;

    // 缓存表数据
    public static final ConcurrentHashMap<String, Object> CACHE_MAP = new ConcurrentHashMap<>(INITIAL_CAPACITY);

    /**
     * Serialises set calls only; get, remove and the clear methods run without it.
     */
    public static final Object LOCK = new Object();

    /**
     * 根据key值清除配置表数据，保留keyList中的key
     *
     * @param keyList key
     */
    public static void clearConfig(List<Object> keyList) {
        // A null or empty keep-list does nothing rather than deleting every row; clear is the call
        // that empties the table.
        if (keyList == null || keyList.isEmpty()) {
            Log.info(TAG, "keyList is null or empty");
            return;
        }

        ConfigDao configDao = getConfigDao();
        if (configDao == null) {
            Log.info(TAG, "ConfigDao is null ");
            return;
        }

        // Each row whose key is not in keyList goes through remove, which also drops its cache
        // entry; cache entries without a row are left alone. For example, rows A, B, C with
        // keyList [A] removes B and C.
        List<Config> configs = configDao.loadAll();
        for (Config item : configs) {
            String key = item.getKey();
            if (!keyList.contains(key)) {
                remove(key);
                Log.info(TAG, "execute clearConfig()");
            }
        }
    }

    /**
     * 清除配置表数据
     */
    public static void clear() {
        // Deletes all rows and clears CACHE_MAP so get does not return values for deleted keys.
        ConfigDao configDao = getConfigDao();
        if (configDao == null) {
            Log.info(TAG, "ConfigDao is null ");
            return;
        }
        configDao.deleteAll();
        CACHE_MAP.clear();
        Log.info(TAG, "execute clear()");
    }

    /**
     * get the object with configName
     *
     * @param configName config name
     * @return type is varied with configName
     */
    public static Object get(String configName) {
        if (TextUtils.isEmpty(configName)) {
            Log.warn(TAG, "configName is null");
            return null;
        }

        // A cache hit returns the stored object itself, so a caller that mutates it changes what
        // later get calls see.
        if (CACHE_MAP.containsKey(configName)) {
            return CACHE_MAP.get(configName);
        }

        ConfigDao configDao = getConfigDao();
        if (configDao == null) {
            return null;
        }

        // The loaded row is cloned so nothing here touches the entity instance kept in the
        // session's identity scope.
        Config config = null;
        try {
            QueryBuilder<Config> queryBuilder = configDao.queryBuilder();
            queryBuilder.where(new WhereCondition.PropertyCondition(ConfigDao.Properties.Key, "=?", configName));
            Object databaseValue = queryBuilder.unique();
            // KEY is the primary key, so unique() yields at most one row; null means the key is
            // absent.
            if ((databaseValue instanceof Config) && (((Config) databaseValue).clone() instanceof Config)) {
                config = (Config) ((Config) databaseValue).clone();
            }
        } catch (CloneNotSupportedException exception) {
            Log.error(TAG, "clone error");
        }
        if (config == null) {
            Log.warn(TAG, "get(),configName:%{public}s", CommonLibUtil.fuzzyData(configName));
            return null;
        }

        // VALUE is declared NOT NULL, so this catches rows stored with an empty string.
        if (TextUtils.isEmpty(config.getValue())) {
            Log.warn(TAG, "config.getValue is null");
            return null;
        }

        // Parse or class-lookup failures become null without a cache entry, so the next call reads
        // the database again.
        try {
            return getObject(configName, config);
        } catch (JSONException | ClassNotFoundException exception) {
            Log.error(TAG, "getObject fail, configName is", CommonLibUtil.fuzzyData(configName));
            return null;
        }
    }

    /**
     * set the object with configName, stored without encryption
     *
     * @param configName config name
     * @param value      data to store, its type is determined by configName
     */
    public static void set(String configName, Object value) {
        set(configName, value, false);
    }

    /**
     * 获取配置表 ConfigDao
     *
     * @return ConfigDao，无 DaoSession 时为 null
     */
    public static ConfigDao getConfigDao() {
        // A missing DaoSession is reported as null, and every caller checks for it.
        DaoSession daoSession = DbManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getConfigDao();
        }
        return null;
    }

    /**
     * set the object
     *
     * @param configName configuration item
     * @param value      the data to be set
     * @param safe       flag of whether the data will be saved in secret
     */
    public static void set(String configName, Object value, boolean safe) {
        synchronized (LOCK) {
            if (TextUtils.isEmpty(configName) || value == null) {
                Log.error(TAG, "configName or value is null");
                return;
            }
            // The cache is updated before the database write, so get returns the new value even
            // when the DAO is missing or serialisation later fails.
            CACHE_MAP.put(configName, value);
            ConfigDao configDao = getConfigDao();
            if (configDao == null) {
                Log.info(TAG, "ConfigDao is null ");
                return;
            }
            // The existing-row lookup chooses between insert and update; running under LOCK keeps
            // two set calls for the same new key from both inserting.
            QueryBuilder<Config> queryBuilder = configDao.queryBuilder();
            queryBuilder.where(new WhereCondition.PropertyCondition(ConfigDao.Properties.Key, "=?", configName));
            Config uniqueValue = queryBuilder.unique();
            if (uniqueValue == null) {
                insertConfigValue(configName, value, safe, configDao);
            } else {
                updateConfigValue(configName, value, safe, configDao, uniqueValue);
            }
        }
    }

    /**
     * delete the data by configName
     *
     * @param configName config name
     * @return type is varied with configName
     */
    public static Object remove(String configName) {
        if (TextUtils.isEmpty(configName)) {
            return null;
        }

        ConfigDao configDao = getConfigDao();
        if (configDao == null) {
            Log.info(TAG, "ConfigDao is null ");
            return null;
        }
        // read the value before deleting so it can be returned
        Object serving = get(configName);
        // The value was read by get, which may have just cached it, so the cache entry is removed
        // after the read and the row delete.
        configDao.deleteByKey(configName);
        CACHE_MAP.remove(configName);
        return serving;
    }

    /**
     * Builds a new row from the key and the serialised value. A null value after exchange is not
     * inserted, because the table declares VALUE NOT NULL.
     */
    public static void insertConfigValue(String configName, Object value, boolean safe, ConfigDao configDao) {
        try {
            Log.info(TAG, "insert,configName");
            Config config = new Config();
            config.setKey(configName);
            Config exchange = exchange(config, value, safe);
            if (exchange.getValue() == null) {
                Log.warn(TAG, "insert value fail configName:%{public}s", CommonLibUtil.fuzzyData(configName));
                return;
            }
            configDao.insert(exchange);
        } catch (JSONException exception) {
            Log.error(TAG, "set data failed");
        }
    }

    public static void updateConfigValue(String configName, Object value, boolean safe, ConfigDao configDao,
        Config unique) {
        Log.info(TAG, "record exist, will update");
        try {
            // Works on a clone of the loaded row so the identity-scoped instance is not changed in
            // place; the clone keeps the key, so update targets the same row.
            Object cloneConfig = unique.clone();
            if (!(cloneConfig instanceof Config)) {
                return;
            }
            Config exchange = exchange((Config) cloneConfig, value, safe);
            if (exchange.getValue() == null) {
                Log.warn(TAG, "name:%{public}s", CommonLibUtil.fuzzyData(configName));
                return;
            }
            configDao.update(exchange);
        } catch (CloneNotSupportedException | JSONException exception) {
            Log.error(TAG, "set data failed");
        }
    }

    /**
     * Writes the runtime class name into TYPE so getObject can restore the value with
     * Class.forName. For example, a String value is saved with type java.lang.String, and its JSON
     * is encrypted when safe is true.
     */
    public static <T> Config exchange(Config config, @NonNull T object, boolean safe) throws JSONException {
        config.setType(object.getClass().getName());
        config.setSafe(safe);
        String data = JsonUtil.toJsonString(object);
        config.setValue(safe ? AesCryptUtils.aesEncrypt(data) : data);
        return config;
    }

    @Nullable
    public static Object getObject(String configName, Config temp) throws JSONException, ClassNotFoundException {
        Object result;
        // Rows with an empty TYPE are parsed as raw JSON: text beginning with "[" becomes a
        // JSONArray and anything else a JSONObject, so "[1,2]" gives a two-element array.
        if (TextUtils.isEmpty(temp.getType())) {
            String noTypeData = temp.getValue();
            if (temp.getSafe()) {
                noTypeData = decrypt(configName, noTypeData);
            }
            if (noTypeData.startsWith("[")) {
                result = new JSONArray(noTypeData);
            } else {
                result = new JSONObject(noTypeData);
            }
            CACHE_MAP.put(configName, result);
            return result;
        }
        // A class name that cannot be loaded throws ClassNotFoundException, which get turns into
        // null.
        Class<?> typeClass = Class.forName(temp.getType());
        if (temp.getSafe()) {
            result = JsonUtil.parseObject(decrypt(configName, temp.getValue()), typeClass);
        } else {
            result = JsonUtil.parseObject(temp.getValue(), typeClass);
        }
        // A null parse result is not cached, so the next get reads the row again.
        if (result != null) {
            CACHE_MAP.put(configName, result);
        }
        return result;
    }

    /**
     * Counterpart of the AesCryptUtils.aesEncrypt call in exchange.
     */
    public static String decrypt(String configName, String configValue) {
        return AesCryptUtils.aesDecrypt(configValue);
    }
}
