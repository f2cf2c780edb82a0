/*
 * Keeps per-app client configuration (scopes, signature digests, an auth flag and device filters)
 * and answers permission and device-visibility checks from it. The data lives in an in-memory map
 * keyed by package name and in an SQLite table whose rows hold an encrypted config and filter
 * under a transformed package name. DownloadClientAppTask fetches a version file, compares it with
 * the version kept in shared preferences and, when the cloud one is newer, downloads the config
 * and filter lists and hands them to set(). set() replaces the cache at once and rewrites the
 * table later on the thread pool. Lookups read the cache first and fall back to a single-row
 * database query that refills the cache.
 */
package com.huawei.iotplatform.appcommon.homebase.db.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import cafebabe.ApiResult;
import cafebabe.BaseUtil;
import cafebabe.HttpClient;
import cafebabe.ListUtil2;
import cafebabe.SharedHelpers;
import cafebabe.StringWrapUtil;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.DatabaseUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SharedPreferencesUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.ThreadPoolUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;
import com.huawei.iotplatform.appcommon.homebase.db.DeviceManager;
import com.huawei.iotplatform.appcommon.homebase.db.HomeBaseDbHelper;
import com.huawei.iotplatform.appcommon.homebase.db.table.ClientAppInfoTable;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ClientAppEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.DeviceFilterEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import cafebabe.CryptoUtil;

public class ClientAppManager {
    /**
     * Shared preferences key holding the downloaded config version as a string; getVersion,
     * setVersion and clear all use it.
     */
    public static final String CLIENT_CONFIG_VERSION = "client_config_version";
    public static final String TAG = ClientAppManager.class.getSimpleName();
    public static final String TABLE_NAME = "ClientAppConfig";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PACKAGE_NAME = "packageName";
    public static final String COLUMN_CONFIG = "clientConfig";
    public static final String COLUMN_DEVICE_FILTER = "deviceFilter";

    /**
     * Projection used by queryClientInfoTable; convertToTable reads only the config and filter
     * columns from the returned row.
     */
    public static final String[] COLUMNS = {
            COLUMN_ID,
            COLUMN_PACKAGE_NAME,
            COLUMN_CONFIG,
            COLUMN_DEVICE_FILTER};

    /**
     * packageName stores the CommonLibUtil.sha form written by set(), and the two text columns
     * store CryptoUtil-encrypted JSON strings. IF NOT EXISTS lets the statement run again on an
     * existing table without failing.
     */
    public static final String CREATE_TABLE_SQL = "create table "
            + " IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + COLUMN_ID
            + " integer primary key autoincrement,"
            + COLUMN_PACKAGE_NAME
            + " NVARCHAR(1024) not null,"
            + COLUMN_CONFIG
            + " text,"
            + COLUMN_DEVICE_FILTER
            + " text"
            + ")";

    /**
     * Keyed by the plain package name, unlike the table. Volatile because set() swaps in a whole
     * new map, and readers on other threads must see the new reference. It stays null until the
     * first lookup or set(), and the getters create it lazily.
     */
    public volatile Map<String, ClientAppInfoTable> mCache;

    private ClientAppManager() {

    }

    /**
     * The holder class is initialized on the first getInstance call, so class initialization gives
     * one thread-safe construction without locking.
     */
    public static class ClientAppManagerHolder {
        public static final ClientAppManager INSTANCE = new ClientAppManager();
    }

    public static ClientAppManager getInstance() {
        return ClientAppManagerHolder.INSTANCE;
    }

    /**
     * Returns null when there is no app context or when opening the database throws
     * SQLiteException; callers pass the result straight to DatabaseUtil, so null reaches those
     * calls.
     */
    private SQLiteDatabase getDatabase() {
        Context context = BaseUtil.appContext;
        if (context == null) {
            Log.error(true, TAG, "BaseUtil.getAppContext() == null");
            return null;
        }
        SQLiteDatabase database = null;
        try {
            database = HomeBaseDbHelper.getInstance(context).getDatabase();
        } catch (SQLiteException e) {
            Log.error(true, TAG, "getDatabase error");
        }
        return database;
    }

    /**
     * True only when the config's scope list holds this exact string. An empty argument gives
     * false, as does a config that is in neither cache nor database or whose JSON does not parse.
     */
    public boolean checkScope(String packageName, String scope) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(scope)) {
            return false;
        }
        ClientAppEntity clientConfig = getClientConfig(packageName);
        if (clientConfig == null) {
            return false;
        }

        List<String> scopeList = clientConfig.getScope();
        if (scopeList.contains(scope)) {
            return true;
        }

        return false;
    }

    /**
     * Every requested scope must be present. For example, config scopes [a, b] with request {a, c}
     * fails at c. A null or empty request returns false rather than passing vacuously.
     */
    public boolean checkAllScope(String packageName, String[] scopes) {
        if (scopes == null || scopes.length == 0) {
            return false;
        }

        ClientAppEntity clientConfig = getClientConfig(packageName);
        if (clientConfig == null) {
            return false;
        }

        List<String> scopeList = clientConfig.getScope();
        for (String scope : scopes) {
            if (!scopeList.contains(scope)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Its default is the opposite of checkAllScope: a null or empty request passes, and otherwise
     * one match is enough. For example, config [a, b] with request [c, b] returns true at b. A
     * missing config still fails.
     */
    public boolean checkExistValidScope(String packageName, List<String> scopes) {
        if (scopes == null || scopes.isEmpty()) {
            return true;
        }

        ClientAppEntity clientConfig = getClientConfig(packageName);
        if (clientConfig == null) {
            return false;
        }

        List<String> scopeList = clientConfig.getScope();
        for (String scope : scopes) {
            if (scopeList.contains(scope)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the installed package's signature from CommonLibUtil.getAppSha256 with each
     * configured digest, ignoring case, so upper- and lower-case hex compare equal. A missing
     * config, an empty digest list, no app context or an empty signature each return false.
     */
    public boolean checkSignatureDigest(String packageName) {
        ClientAppEntity clientConfig = getClientConfig(packageName);
        if (clientConfig == null) {
            return false;
        }
        List<String> digest = clientConfig.getDigest();
        if (digest == null || digest.isEmpty()) {
            return false;
        }
        Context list = BaseUtil.appContext;
        if (list == null) {
            Log.warn(true, TAG, "appContext list is null");
            return false;
        }
        String signature = CommonLibUtil.getAppSha256(list, packageName);
        if (TextUtils.isEmpty(signature)) {
            Log.warn(true, TAG, "signature is empty");
            return false;
        }

        for (String temp : digest) {
            if (signature.equalsIgnoreCase(temp)) {
                Log.info(true, TAG, "signature match");
                return true;
            }
        }

        Log.info(true, TAG, "signagure no match");
        return false;
    }

    /**
     * Unlike the two-argument overload, a missing filter or an empty filter list here means
     * unsupported. An entry matches when its deviceType and manufacturerId lists both contain the
     * given values, or when its productId list contains prodId. For example, an entry with
     * productId [P1] accepts prodId P1 whatever the type and manufacturer are.
     */
    public boolean isDeviceSupport(String packageName, String deviceType, String manuId, String prodId) {
        if (TextUtils.isEmpty(packageName)) {
            Log.warn(true, TAG, "isDeviceSupport packageName null");
            return false;
        }
        DeviceFilterEntity deviceFilterEntity = ClientAppManager.getInstance().getDeviceFilter(packageName);
        if (deviceFilterEntity == null) {
            Log.warn(true, TAG, "isDeviceSupport deviceFilterEntity null");
            return false;
        }
        List<DeviceFilterEntity.Filter> filterByDevice = deviceFilterEntity.getFilter();
        if (filterByDevice == null || filterByDevice.isEmpty()) {
            Log.warn(true, TAG, "isDeviceSupport filterByDevice null or empty");
            return false;
        }
        for (DeviceFilterEntity.Filter item : filterByDevice) {
            if (item == null) {
                Log.warn(true, TAG, "isDeviceSupport filter null");
                continue;
            }
            boolean deviceSupport = false;
            List<String> supportDeviceType = item.getDeviceType();
            if (supportDeviceType != null && supportDeviceType.contains(deviceType)) {
                deviceSupport = true;
            }

            boolean manuSupport = false;
            List<String> supportManuId = item.getManufacturerId();
            if (supportManuId != null && supportManuId.contains(manuId)) {
                manuSupport = true;
            }

            if (deviceSupport && manuSupport) {
                return true;
            }

            // The product check runs only after the type-and-manufacturer pair has failed and
            // offers a second route to a match; a null productId list moves on to the next entry.
            List<String> supportProdId = item.getProductId();
            if (supportProdId == null || !supportProdId.contains(prodId)) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * An unknown device id fails, but a package with no stored filter sees every device, the same
     * as in filterDevices.
     */
    public boolean isDeviceSupport(String packageName, String deviceId) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(deviceId)) {
            return false;
        }

        HiLinkDeviceEntity deviceEntity = DeviceManager.getInstance().get(deviceId);
        if (deviceEntity == null) {
            return false;
        }

        DeviceFilterEntity deviceFilterEntity = ClientAppManager.getInstance().getDeviceFilter(packageName);
        if (deviceFilterEntity == null) {
            return true;
        }
        return isDeviceFilterMatch(deviceFilterEntity, deviceEntity);
    }

    /**
     * The cache and version are cleared at once, but the table delete runs later on the thread
     * pool. A lookup made in between can still read the old row and put it back in the cache. The
     * version is removed together with the data so that it no longer describes rows that are gone.
     */
    public void clear() {
        if (mCache != null) {
            mCache.clear();
        }
        SharedPreferencesUtil.removeString(CLIENT_CONFIG_VERSION);
        ThreadPoolUtil.execute(() -> DatabaseUtil.delete(getDatabase(), TABLE_NAME, null, null));
    }

    /**
     * Reads the cache first. A cached entry whose filter JSON does not parse, such as a package
     * downloaded with a config but no filter, falls through to a database query, which also
     * refreshes the cache. Returns null when neither source yields a parsable filter.
     */
    public DeviceFilterEntity getDeviceFilter(String packageName) {
        if (mCache == null) {
            mCache = new ConcurrentHashMap<>();
        }
        DeviceFilterEntity filterEntity = null;
        ClientAppInfoTable infoTable = mCache.get(packageName);
        if (infoTable != null) {
            filterEntity = JsonUtil.parseObject(infoTable.getDeviceFilter(), DeviceFilterEntity.class);
            if (filterEntity != null) {
                return filterEntity;
            }
        }

        infoTable = queryClientInfoTable(packageName);
        if (infoTable != null) {
            filterEntity = JsonUtil.parseObject(infoTable.getDeviceFilter(), DeviceFilterEntity.class);
        }
        return filterEntity;
    }

    /**
     * Uses the same two-tier lookup as getDeviceFilter but parses the clientConfig JSON. Parsed
     * entities are not cached, so every call parses the stored string again.
     */
    public ClientAppEntity getClientConfig(String packageName) {
        if (mCache == null) {
            mCache = new ConcurrentHashMap<>();
        }

        ClientAppEntity appEntity = null;
        ClientAppInfoTable infoTable = mCache.get(packageName);
        if (infoTable != null) {
            appEntity = JsonUtil.parseObject(infoTable.getClientConfig(), ClientAppEntity.class);
            if (appEntity != null) {
                return appEntity;
            }
        }

        infoTable = queryClientInfoTable(packageName);
        if (infoTable != null) {
            appEntity = JsonUtil.parseObject(infoTable.getClientConfig(), ClientAppEntity.class);
        }

        return appEntity;
    }

    /**
     * Reads the first matching row, decrypts it through convertToTable and caches it under the
     * plain package name so later lookups skip the database. A miss caches nothing, so an unknown
     * package queries the database on every lookup. mCache must already be non-null, which both
     * callers ensure.
     */
    private ClientAppInfoTable queryClientInfoTable(String packageName) {
        String selection = COLUMN_PACKAGE_NAME + " = ? ";
        // package names are stored as their hash
        String[] selectionArgs = {CommonLibUtil.sha(packageName)};

        // The argument goes through the same CommonLibUtil.sha call that set() uses when writing,
        // so a plain package name finds its row.
        ClientAppInfoTable infoTable = convertToTable(ListUtil2.toFirstMap(
                DatabaseUtil.query(getDatabase(), TABLE_NAME, COLUMNS, selection, selectionArgs)));
        if (infoTable != null) {
            mCache.put(packageName, infoTable);
        }
        return infoTable;
    }

    /**
     * An unknown package needs authentication. Otherwise a needAuth value of 1 requires it, and
     * any other value such as 0 or 2 does not.
     */
    public boolean isNeedAuth(String packageName) {
        ClientAppEntity clientConfig = getClientConfig(packageName);
        if (clientConfig == null) {
            return true;
        }
        return clientConfig.getNeedAuth() == 1;
    }

    /**
     * Returns at once; the callback receives the outcome later through the task's onPostExecute.
     */
    public void checkUpdate(BaseCallback<Boolean> callback) {
        new DownloadClientAppTask(callback).executeParallel();
    }

    /**
     * A row without the config column gives null, so a row is usable only with a config. The
     * filter is optional and stays unset unless the column value is a String, for example when it
     * is null.
     */
    private ClientAppInfoTable convertToTable(Map<String, Object> queryUsrItem) {
        if (queryUsrItem == null
            || queryUsrItem.isEmpty()
            || !queryUsrItem.containsKey(COLUMN_CONFIG)) {
            return null;
        }

        ClientAppInfoTable table = new ClientAppInfoTable();
        Object config = queryUsrItem.get(COLUMN_CONFIG);
        if (config instanceof String) {
            String clientConfig = CryptoUtil.decrypt((String) config);
            table.setClientConfig(clientConfig);
        }

        Object filter = queryUsrItem.get(COLUMN_DEVICE_FILTER);
        if (filter instanceof String) {
            table.setDeviceFilter(CryptoUtil.decrypt((String) filter));
        }
        return table;
    }

    /**
     * The version is kept as a string, and ListUtil2.parseInt converts it back to an int.
     */
    public int getVersion() {
        return ListUtil2.parseInt(SharedPreferencesUtil.getString(CLIENT_CONFIG_VERSION, ""));
    }

    public void setVersion(int version) {
        SharedPreferencesUtil.setString(CLIENT_CONFIG_VERSION, String.valueOf(version));
    }

    /**
     * A null or empty config list leaves everything unchanged, including the version. Otherwise
     * the version and cache change on the calling thread, and the table is rewritten later on the
     * thread pool, so the database briefly lags behind the cache.
     */
    public void set(int version, List<String> clientAppConfig, List<String> deviceFilterList) {
        if (clientAppConfig == null || clientAppConfig.isEmpty()) {
            return;
        }

        Map<String, ClientAppInfoTable> clientAppTableMap = getClientAppTableMap(clientAppConfig, deviceFilterList);
        setVersion(version);
        mCache = clientAppTableMap;
        ThreadPoolUtil.execute(() -> {
            List<ContentValues> contentList = new ArrayList<>();
            Set<Map.Entry<String, ClientAppInfoTable>> entries = clientAppTableMap.entrySet();
            for (Map.Entry<String, ClientAppInfoTable> entry : entries) {
                if (entry == null) {
                    continue;
                }
                ContentValues cv = new ContentValues();
                // Rows are keyed by the sha form, matching what queryClientInfoTable searches for;
                // the plain name exists only in the cache.
                cv.put(COLUMN_PACKAGE_NAME, CommonLibUtil.sha(entry.getKey()));
                ClientAppInfoTable value = entry.getValue();
                String config = value == null ? "" : CryptoUtil.encrypt(value.getClientConfig());
                cv.put(COLUMN_CONFIG, config);
                String filter = value == null ? "" : CryptoUtil.encrypt(value.getDeviceFilter());
                cv.put(COLUMN_DEVICE_FILTER, filter);
                contentList.add(cv);
            }
            // The delete uses a null selection, as in clear(), so it is not limited to particular
            // rows, and the table ends up holding only this download's packages.
            DatabaseUtil.deleteAndInsert(getDatabase(), TABLE_NAME, contentList, null, null);
        });
    }

    /**
     * Merges both lists into one entry per package. Config items are keyed by their packageName
     * field and filter items by their domain field, so a filter attaches to an app only when its
     * domain equals the package name. Items that fail to parse or lack the key are skipped, and a
     * later duplicate overwrites the earlier JSON. A package found only in the filter list gets an
     * entry with no config.
     */
    private Map<String, ClientAppInfoTable> getClientAppTableMap(List<String> clientAppConfig,
            List<String> deviceFilterList) {
        // key: packageName
        Map<String, ClientAppInfoTable> tableMap = new ConcurrentHashMap<>();
        for (String configItem : clientAppConfig) {
            ClientAppEntity clientApp = JsonUtil.parseObject(configItem, ClientAppEntity.class);
            if (clientApp == null || TextUtils.isEmpty(clientApp.getPackageName())) {
                continue;
            }
            ClientAppInfoTable infoTable = tableMap.get(clientApp.getPackageName());
            if (infoTable == null) {
                infoTable = new ClientAppInfoTable();
            }

            // The raw JSON string is stored instead of the parsed entity; the getters parse it
            // again on demand.
            infoTable.setClientConfig(configItem);
            tableMap.put(clientApp.getPackageName(), infoTable);
        }

        // deviceFilterList must not be null here; saveToDatabase passes an empty list when the
        // filter payload does not parse.
        for (String deviceItem : deviceFilterList) {
            DeviceFilterEntity filterEntity = JsonUtil.parseObject(deviceItem, DeviceFilterEntity.class);
            if (filterEntity == null || TextUtils.isEmpty(filterEntity.getDomain())) {
                continue;
            }
            ClientAppInfoTable infoTable = tableMap.get(filterEntity.getDomain());
            if (infoTable == null) {
                infoTable = new ClientAppInfoTable();
            }

            infoTable.setDeviceFilter(deviceItem);
            tableMap.put(filterEntity.getDomain(), infoTable);
        }
        return tableMap;
    }

    /**
     * Looks up the package's filter once and keeps the devices that match it; with no stored
     * filter every device passes. Null or empty input returns ListUtil2.emptyList instead of a new
     * list.
     */
    public List<HiLinkDeviceEntity> filterDevices(String tokenPackageName, List<HiLinkDeviceEntity> resultList) {
        if (resultList == null || resultList.isEmpty()) {
            return ListUtil2.emptyList();
        }

        Log.info(true, TAG, "device size before filter:", resultList.size());
        DeviceFilterEntity filterEntity = ClientAppManager.getInstance().getDeviceFilter(tokenPackageName);
        List<HiLinkDeviceEntity> filterResult = new ArrayList<>();
        for (HiLinkDeviceEntity deviceEntity : resultList) {
            if (isDeviceFilterMatch(filterEntity, deviceEntity)) {
                filterResult.add(deviceEntity);
            }
        }
        Log.info(true, TAG, "device size before filter:", filterResult.size());
        return filterResult;
    }

    /**
     * A null filter or an empty list accepts any device. Within an entry, each of the three lists
     * constrains only when it is non-null, and every non-null one must contain the device's value;
     * entries are combined with OR. For example, {deviceType: [T1], productId: null} accepts any
     * T1 device. A manufacturer list rejects devices without DeviceInfoEntity, and a list whose
     * entries are all null returns false.
     */
    private boolean isDeviceFilterMatch(DeviceFilterEntity filterEntity, HiLinkDeviceEntity deviceEntity) {
        if (filterEntity == null) {
            return true;
        }
        List<DeviceFilterEntity.Filter> filterList = filterEntity.getFilter();
        if (filterList == null || filterList.isEmpty()) {
            return true;
        }

        for (DeviceFilterEntity.Filter filter : filterList) {
            if (filter == null) {
                continue;
            }
            boolean deviceFilter = true;
            List<String> deviceTypes = filter.getDeviceType();
            if (deviceTypes != null && !deviceTypes.contains(deviceEntity.getDeviceType())) {
                deviceFilter = false;
            }

            boolean manuFilter = true;
            List<String> manufacturers = filter.getManufacturerId();
            DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
            if (manufacturers != null && (deviceInfo == null || !manufacturers.contains(deviceInfo.getManu()))) {
                manuFilter = false;
            }

            boolean productFilter = true;
            List<String> productIds = filter.getProductId();
            if (productIds != null && !productIds.contains(deviceEntity.getProdId())) {
                productFilter = false;
            }

            if (deviceFilter && manuFilter && productFilter) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs three GETs under the configured branch: version.json, then clientAppConfig.txt, then
     * deviceFilter.txt. It stops after the first when the cloud version is not newer.
     */
    public static class DownloadClientAppTask extends BaseTask<Boolean> {
        public static final String TAG = DownloadClientAppTask.class.getSimpleName();
        /**
         * May be null, in which case the result is dropped.
         */
        public BaseCallback<Boolean> mCallback;

        private DownloadClientAppTask(BaseCallback<Boolean> callback) {
            mCallback = callback;
        }

        @Override
        public ApiResult<Boolean> doInBackground() {
            return downloadConfig();
        }

        @Override
        public void onPostExecute(ApiResult<Boolean> result) {
            // A null result means the callback is never invoked.
            if (mCallback != null && result != null) {
                mCallback.onResult(result.code, result.message, result.data);
            }
        }

        /**
         * Code -1 marks a failure and code 0 marks success or no update needed; data is true only
         * after a new config has been downloaded. For example, cloud versionCode 5 against local 5
         * gives code 0 with false, while 6 goes on to download. A versionCode that is missing or
         * equal to -1 counts as a failure.
         */
        private ApiResult<Boolean> downloadConfig() {
            String branch = BaseUtil.appConfig.getClientAppsConfigBranch();
            if (TextUtils.isEmpty(branch)) {
                return new ApiResult<>(-1, "no branch", false);
            }
            String clientAppVersionUrl = BaseUtil.getCloudUrl() + '/' + '/' + branch + '/' + "version.json";

            ApiResult<String> versionResult = HttpClient.request(Method.GET, clientAppVersionUrl, null, false);
            if (versionResult == null) {
                Log.warn(true, TAG, "client app config version result is null");
                return new ApiResult<>(-1, "result is null", false);
            }
            if (!versionResult.isSuccess()) {
                Log.warn(true, TAG, "get client app config version failed:", versionResult.message);
                return new ApiResult<>(-1, "get client app config version fail", false);
            }

            int cloudConfigVersion = JsonUtil.getInt(versionResult.data, "versionCode", -1);
            if (cloudConfigVersion == -1) {
                Log.info(true, TAG, "get client app config version fail");
                return new ApiResult<>(-1, "get client app config version fail.", false);
            }
            int localConfigVersion = ClientAppManager.getInstance().getVersion();
            if (cloudConfigVersion <= localConfigVersion) {
                Log.info(true, TAG, "no need to update client app config, local:", localConfigVersion,
                        " cloud: ", cloudConfigVersion);
                return new ApiResult<>(0, "No need to update client app config.", false);
            }

            String clientAppUrl = BaseUtil.getCloudUrl() + '/' + '/' + branch + '/' + "clientAppConfig.txt";
            ApiResult<String> clientAppResult = HttpClient.request(Method.GET, clientAppUrl, null, false);
            if (clientAppResult == null) {
                Log.warn(true, TAG, "client app result is null");
                return new ApiResult<>(-1, "result is null", false);
            }
            if (!clientAppResult.isSuccess()) {
                Log.warn(true, TAG, "get client app failed:", clientAppResult.message);
                return new ApiResult<>(-1, "get client app config fail", false);
            }

            String deviceFilterUrl = BaseUtil.getCloudUrl() + '/' + '/' + branch + '/' + "deviceFilter.txt";
            ApiResult<String> filterResult = HttpClient.request(Method.GET, deviceFilterUrl, null, false);
            // The filter file is optional: a null result becomes empty data so the config is still
            // saved. A failed but non-null result passes its data on unchanged.
            if (filterResult == null) {
                Log.warn(true, TAG, "device filter is null");
                filterResult = new ApiResult<>(0, "device filter is null", "");
            }

            // The success result reflects the downloads; saveToDatabase can still skip the update
            // when the config list parses to nothing.
            saveToDatabase(cloudConfigVersion, clientAppResult.data, filterResult.data);
            return new ApiResult<>(0, "success", true);
        }

        /**
         * Each payload is unwrapped with StringWrapUtil.unwrap, then parsed as a JSON array of
         * strings, each element itself an object string read later by getClientAppTableMap. An
         * empty config list returns before the version is stored, so the next check downloads
         * again. A filter payload that does not parse becomes an empty list, which leaves every
         * app without a filter.
         */
        private void saveToDatabase(int cloudConfigVersion, String clientAppResult, String deviceFilterResult) {
            long start = System.currentTimeMillis();
            String unwrapConfig = StringWrapUtil.unwrap(clientAppResult);
            List<String> clientAppConfig = JsonUtil.parseArray(unwrapConfig, String.class);
            if (clientAppConfig == null || clientAppConfig.isEmpty()) {
                Log.warn(true, TAG, "save client app config to db, client list is null");
                return;
            }

            String filterListStr = StringWrapUtil.unwrap(deviceFilterResult);
            List<String> filterList = JsonUtil.parseArray(filterListStr, String.class);
            if (filterList == null) {
                filterList = ListUtil2.emptyList();
            }
            ClientAppManager.getInstance().set(cloudConfigVersion, clientAppConfig, filterList);
            Log.info(TAG, "parseArray and set cost: ", SharedHelpers.getCostTime(start));
        }
    }
}
