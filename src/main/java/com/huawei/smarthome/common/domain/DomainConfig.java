/*
 * Resolves domain addresses by key for the app. getProperty goes through getDomainFromConfig to
 * getDomainInfo, which checks the in-memory mDomainsMap first and then one row from the domain
 * database table; a hit on disk reloads the whole table into the map. A stub properties asset is
 * read into mDomainStubMap when the single instance is built, and loadProperties can separately
 * load a global properties asset into mProperties. preloadDomainsInfo fills the cache and records
 * an init state, and clearDomainsInfoCache empties it so that the next lookup reads the database
 * again.
 */
package com.huawei.smarthome.common.domain;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import cafebabe.AppContextHelper;
import cafebabe.CollectionUtil;
import cafebabe.LogReporter;
import cafebabe.LogUtil;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DomainTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.InternalStorageTable;
import com.huawei.smarthome.cust.CustCommUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 云配置
 */
public class DomainConfig {
    public static final String TAG = DomainConfig.class.getSimpleName();
    public static final Object LOCK = new Object();
    public static final String DEFAULT_PROPERTY = "";
    public static final String HTTPS_TAG = "https";
    public static final String HTTP_TAG = "http";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile DomainConfig sInstance = null;
    /**
     * Key to domain value copied from the domain table. ConcurrentHashMap rejects null keys and
     * values, so every writer filters them out first.
     */
    public ConcurrentHashMap<String, String> mDomainsMap = new ConcurrentHashMap<>(10);
    /**
     * Filled from the global properties asset by loadProperties; stays empty when that load is
     * skipped or fails.
     */
    public Properties mProperties = null;
    /**
     * Set only after a successful load, so a failed or skipped load is attempted again on the next
     * call.
     */
    public boolean mIsLoaded = false;
    /**
     * Set by preloadDomainsInfo to 1002 when more than one domain is cached, otherwise to 1001.
     */
    public int mInitState;
    public int mDownloadState;
    /**
     * Filled once in the constructor from the stub asset, skipping entries with an empty key or
     * value.
     */
    public Map<String, String> mDomainStubMap = new ArrayMap<>(10);

    public DomainConfig() {
        mProperties = new Properties();
        initDomainStub();
    }

    /**
     * 从内存缓存中取域名配置信息
     *
     * @param key key
     * @return value
     */
    private String getDomainCache(String key) {
        // An empty key gives null rather than "", and callers treat both as a miss through
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return mDomainsMap.get(key);
    }

    /**
     * 从数据库或缓存中读取相应的配置信息
     *
     * @param key key
     * @return string
     */
    private String getDomainFromConfig(String key) {
        // A miss in both cache and database only sends a "domain_missed" report; the null or empty
        // value is still returned to the caller.
        String domain = getDomainInfo(key);
        if (TextUtils.isEmpty(domain)) {
            LogReporter.eReport(true, TAG, new Object[]{"domain config is null, download config from cloud."},
                "domain_missed");
        }
        return domain;
    }

    /**
     * 从配置文件中读取配置信息
     *
     * @param key key
     * @return string
     */
    private String getDomainFromProperty(String key) {
        if (!mIsLoaded) {
            LogUtil.i(true, TAG, new Object[]{"getProperty enter, but properties not loaded"});
            loadProperties();
        }

        String value = mProperties.getProperty(key, DEFAULT_PROPERTY);
        if (TextUtils.isEmpty(value)) {
            loadProperties();
            value = mProperties.getProperty(key, DEFAULT_PROPERTY);
        }
        return Normalizer.normalize(value, Normalizer.Form.NFKC);
    }

    /**
     * 获取域名地址信息
     *
     * @param key key
     * @return value
     */
    private String getDomainInfo(String key) {
        // Cache first; on a miss one row is read from the database, and an SQLiteException is
        // handled the same as a missing row.
        String info = getDomainCache(key);
        if (!TextUtils.isEmpty(info)) {
            LogUtil.i(true, TAG, new Object[]{"getDomainInfo, hit cache, key = ", key});
            return info;
        } else {
            InternalStorageTable table;
            try {
                table = DomainTableManager.get(key);
            } catch (SQLiteException exception) {
                LogUtil.e(true, TAG, new Object[]{"getInternalStorage() Exception"});
                table = null;
            }
            if (table == null) {
                LogUtil.e(true, TAG, new Object[]{"getDomainInfo() do not contain, key = ", key});
                return null;
            }

            // On a database hit the whole table is reloaded into the cache, so later lookups for
            // any key are served from memory. The value of the row just read is returned either
            // way.
            if (key != null && table.getValue() != null) {
                // 从数据库读取值后，要更新内存缓存
                LogUtil.e(true, TAG, new Object[]{"getDomainInfo, hit disk, key = ", key});
                loadDomainsInfo();
            }
            return table.getValue();
        }
    }

    /**
     * DomainConfig 单例
     *
     * @return domainConfig 单例对象
     */
    public static DomainConfig getInstance() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists, and the second check inside the lock stops two threads from each
        // building one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new DomainConfig();
                }
            }
        }
        return sInstance;
    }

    private void initDomainStub() {
        Properties properties = new Properties();
        AssetManager assetManager = AppContextHelper.getAppContext().getAssets();
        // Try-with-resources closes the asset stream. An IOException while opening or parsing
        // leaves the stub map empty.
        try (InputStream inputStream = assetManager.open("ailife_overseas_domain_stub.properties")) {
            properties.load(inputStream);
            Set<String> propertyNames = properties.stringPropertyNames();
            for (String key : propertyNames) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = properties.getProperty(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                mDomainStubMap.put(key, value);
            }
        } catch (IOException e) {
            LogUtil.e(true, TAG, new Object[]{"initDomainStub: error"});
        }
    }

    /**
     * 加载内存缓存
     */
    private void loadDomainsInfo() {
        try {
            ArrayList<InternalStorageTable> listData = DomainTableManager.getAll();
            // An empty or missing table leaves the current cache untouched instead of clearing it.
            if (CollectionUtil.isEmpty(listData)) {
                LogUtil.e(true, TAG, new Object[]{"preloadDomainsInfo listData is null or listData isEmpty"});
                return;
            }
            // 数据库信息保存到内存中
            putDomainCache(listData);
            LogUtil.d(false, TAG, new Object[]{"domain map size is ", mDomainsMap.size()});
        } catch (SQLiteException exception) {
            // 数据库读取报错，不预加载任何信息
            LogUtil.e(false, TAG, new Object[]{"preloadDomainsInfo SQLiteException msg "});
        }
    }

    /**
     * 清除内存缓存
     */
    public void clearDomainsInfoCache() {
        // After clearing, the next getProperty misses the cache and refills it from the database.
        mDomainsMap.clear();
    }

    /**
     * 获取商用CDN URL
     *
     * @return 商用CDN URL
     */
    public String getCommercialCdnUrl() {
        // Read straight from internal storage, bypassing the domain cache.
        return DataBaseApi.getInternalStorage("grs_commercial_cdn_url");
    }

    /**
     * 获取设备请求的域名地址
     *
     * @param key key
     * @return value
     */
    public String getDeviceRequestDomain(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // Turns a null result from getProperty into "".
        String value = getProperty(key);
        if (TextUtils.isEmpty(value)) {
            LogUtil.e(true, TAG, new Object[]{"getDeviceRequestDomain empty"});
            return "";
        } else {
            return value;
        }
    }

    /**
     * 获取域名的主机地址
     *
     * @param key key
     * @return value
     */
    public String getDomainHost(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String value = getInstance().getProperty(key);
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            // NFKC folds compatibility characters, such as full-width letters, into their plain
            // forms before the value is parsed.
            value = Normalizer.normalize(value, Normalizer.Form.NFKC);
            URL url = URI.create(value).normalize().toURL();
            if (url != null && !TextUtils.isEmpty(url.getHost())) {
                return url.getHost();
            }
            return "";
        } catch (MalformedURLException | IllegalStateException | IllegalArgumentException exception) {
            LogUtil.e(true, TAG, new Object[]{"getDomainHost error"});
            return "";
        }
    }

    /**
     * 从拼接字段表中取值，key为空时返回""
     *
     * @param key key
     * @return value
     */
    public String getDomainStubCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // An empty key gives "", but a key that is not in the map gives null.
        return mDomainStubMap.get(key);
    }

    /**
     * 获取拼接字段表
     *
     * @return Map
     */
    @NonNull
    public Map<String, String> getDomainStubMap() {
        // Returns the field itself rather than a copy, so changes made by a caller show up in
        // later stub lookups.
        return mDomainStubMap;
    }

    public String getHttpsTag() {
        return HTTPS_TAG;
    }

    /**
     * 获取域名，去掉其https前缀
     *
     * @param key key
     * @return 去掉https前缀后的域名，如果域名为空或者从配置文件中获取域名失败，则返回“”
     */
    public String getDomainWithoutPrefix(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String value = getProperty(key);
        if (TextUtils.isEmpty(value)) {
            return "";
        } else if (value.startsWith(getHttpsTag() + "://")) {
            return value.substring(value.indexOf("//") + 2);
        } else {
            return "";
        }
    }

    public int getDownloadState() {
        return mDownloadState;
    }

    /**
     * Returns "" when no app context exists; Context.getString throws Resources.NotFoundException
     * for an unknown resource id.
     */
    public String getFromLocalValues(int id) {
        Context context = AppContextHelper.getAppContext();
        if (context != null) {
            return context.getString(id);
        }
        return "";
    }

    public int getInitState() {
        return mInitState;
    }

    public String getHttpTag() {
        return HTTP_TAG;
    }

    /**
     * 获取域名地址
     *
     * @param key key值
     * @return 域名地址
     */
    public String getProperty(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return getDomainFromConfig(key);
    }

    /**
     * 加载配置文件
     */
    public void loadProperties() {
        // The region check comes first, so in these regions the asset is never read and mIsLoaded
        // stays false.
        if (CustCommUtil.isChinaRegion() || CustCommUtil.isOverseaCloudRegion()) {
            LogUtil.i(true, TAG,
                new Object[]{"China region or overseaCloud region do not need to loadProperties, return"});
            return;
        }
        Context context = AppContextHelper.getAppContext();
        // The mIsLoaded check makes repeated calls do nothing after the first successful load.
        if (context == null || mIsLoaded) {
            return;
        }
        AssetManager assetManager = context.getAssets();
        if (assetManager == null) {
            return;
        }
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("ailife_domain_global.properties");
            if (inputStream != null) {
                mProperties.load(inputStream);
                mIsLoaded = true;
            }
        } catch (IOException exception) {
            LogUtil.e(true, TAG, new Object[]{"loadProperties found exception"});
        } finally {
            // Runs on both success and failure, so the asset stream is released even when parsing
            // throws.
            IoUtils.closeSecure(inputStream);
        }
    }

    /**
     * 初始化内存
     */
    public void preloadDomainsInfo() {
        loadDomainsInfo();
        // Example: a table with exactly one row leaves a map size of 1 and sets 1001; two or more
        // rows set 1002.
        if (mDomainsMap.size() > 1) {
            setInitState(1002);
        } else {
            setInitState(1001);
        }
    }

    /**
     * update内存缓存
     *
     * @param listData 域名表数据
     */
    public void putDomainCache(List<InternalStorageTable> listData) {
        // An empty list is ignored. Otherwise the map is cleared and refilled, so keys missing
        // from the new list are dropped; null entries, keys and values are skipped because
        // ConcurrentHashMap cannot hold them.
        if (!CollectionUtil.isEmpty(listData)) {
            mDomainsMap.clear();
            for (InternalStorageTable table : listData) {
                if (table != null && table.getKey() != null && table.getValue() != null) {
                    mDomainsMap.put(table.getKey(), table.getValue());
                }
            }
        }
    }

    /**
     * 更新内存缓存
     *
     * @param key   key
     * @param value value
     */
    public void putDomainSingleCache(String key, String value) {
        // Empty keys or values are ignored, so the cache never holds an empty string that a lookup
        // would treat as a miss.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        mDomainsMap.put(key, value);
    }

    public void setDownloadState(int state) {
        mDownloadState = state;
    }

    public void setInitState(int state) {
        mInitState = state;
    }
}
