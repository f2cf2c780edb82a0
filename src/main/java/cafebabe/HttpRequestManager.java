package cafebabe;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceHistoryDataEntity;
import com.huawei.smarthome.common.entity.entity.model.cloud.GetDeviceStatisticsDataEntity;
import com.huawei.smarthome.common.entity.utils.PrivacyHttp;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.List;
import java.util.Map;

/**
 * Client of the smart-home cloud: its base addresses, the check before each request, and the
 * device, extend-data, customer-data and asset requests. Requests to a URL the caller hands in go
 * out through RestfulService unchanged.
 */
public class HttpRequestManager extends ScoreRequestManager {
    private static final String TAG = "HttpRequestManager";

    public static final String URL_PREFIX = IotHostManager.URL_HEADER;

    private static final String USER_URL = "/home-manager/v1/user";

    private static final HttpRequestManager INSTANCE = new HttpRequestManager();

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public boolean checkParams(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        return checkRequest(callback, isNeedLogin, params);
    }

    public boolean checkReady(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        return checkRequest(callback, isNeedLogin, params);
    }

    public boolean checkCallback(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        return checkRequest(callback, isNeedLogin, params);
    }

    public boolean shouldRequest(NetworkRequestCallback callback, boolean isNeedLogin, String... params) {
        return checkRequest(callback, isNeedLogin, params);
    }

    /** The cloud host, without a trailing "/". */
    public String getCloudBaseUrl() {
        return getServerUrl();
    }

    public String getCloudDomain() {
        return getServerUrl();
    }

    /** The root of the configuration files, ending in "/". */
    public String getConfigBaseUrl() {
        return getBaseUrl();
    }

    public String getOperationDomain() {
        return getBaseUrl();
    }

    public String getHomesBaseUrl() {
        return getServerUrl() + "/smart-life/v2/homes/";
    }

    public String getRegisterBaseUrl() {
        return getHomesBaseUrl();
    }

    public String getExtendDataBaseUrl() {
        return getServerUrl() + "/smart-life/v2/devices/";
    }

    /** The folder of a product's files under its product folder: the branch of the version files. */
    public String getProductVersionPath(String productId) {
        return IotHostManager.getBranchVersion();
    }

    public static void get(String url, NetworkRequestCallback callback) {
        RestfulService.get(url, callback);
    }

    /**
     * Posts to the URL handed in; the mark names the request in the log.
     */
    public void post(String url, Object params, NetworkRequestCallback callback, String mark) {
        AppLogger.info(true, TAG, "post ", mark);
        RestfulService.post(url, params, callback);
    }

    public void requestPost(String url, Object params, NetworkRequestCallback callback, String mark) {
        post(url, params, callback, mark);
    }

    public void sendRequest(String url, Object params, NetworkRequestCallback callback, String mark) {
        post(url, params, callback, mark);
    }

    /** Posts the fields as a form; the listener gets the headers too. */
    public void post(String url, Map<String, String> params, HttpResponseListener listener) {
        PrivacyHttp.post(url, params, listener);
    }

    public void getDeviceHistory(String homeId, String deviceId, GetDeviceHistoryDataEntity entity,
        NetworkRequestCallback callback) {
        if (entity == null || !checkRequest(callback, true, homeId, deviceId)) {
            return;
        }
        StringBuilder url = new StringBuilder(getCloudBaseUrl());
        StringUtils2.appendFourStrings(url, "/wisedevice/device-shadow/v2/devices/", deviceId, "/sid/", entity.getServiceId());
        url.append("/history?pageNo=").append(entity.getPageNo()).append("&pageSize=").append(entity.getPageSize());
        appendQuery(url, "serviceId", entity.getServiceId());
        appendQuery(url, "character", entity.getCharacter());
        appendQuery(url, "startTime", entity.getStartTime());
        appendQuery(url, "endTime", entity.getEndTime());
        RestfulService.get(url.toString(), callback);
    }

    public void getDeviceStatisticsData(String deviceId, GetDeviceStatisticsDataEntity entity,
        NetworkRequestCallback callback) {
        if (checkRequest(callback, true, deviceId)) {
            RestfulService.post(getCloudBaseUrl() + "/data-statistics/v1/devices/" + deviceId + "/statistics", entity,
                callback);
        }
    }

    /** Updates the device's record of the home on the cloud. */
    public void modifyDeviceInfo(String homeId, String deviceId, Object entity, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, homeId, deviceId)) {
            RestfulService.put(getExtendDataBaseUrl() + deviceId + "?homeId=" + homeId, entity, callback);
        }
    }

    public void postDeviceState(String homeId, String deviceId, Object state, NetworkRequestCallback callback) {
        modifyDeviceInfo(homeId, deviceId, state, callback);
    }

    public void reportDeviceData(String homeId, String deviceId, Object state, NetworkRequestCallback callback) {
        modifyDeviceInfo(homeId, deviceId, state, callback);
    }

    /** Registers a device in the current home. */
    public void register(Object deviceInfo, NetworkRequestCallback callback) {
        String homeId = DeviceManager.getInstance().getHomeId();
        if (checkRequest(callback, true, homeId)) {
            RestfulService.post(getRegisterBaseUrl() + homeId + "/devices/device-register", deviceInfo, callback);
        }
    }

    public void registerDevice(Object deviceInfo, NetworkRequestCallback callback) {
        register(deviceInfo, callback);
    }

    public void getExtendData(String deviceId, String type, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, deviceId, type)) {
            RestfulService.get(getExtendDataBaseUrl() + deviceId + "/extend-data/?type=" + type, callback);
        }
    }

    public void setExtendData(String deviceId, Object data, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, deviceId)) {
            RestfulService.post(getExtendDataBaseUrl() + deviceId + "/extend-data/", data, callback);
        }
    }

    public void postDeviceExtendData(String deviceId, Object data, NetworkRequestCallback callback) {
        setExtendData(deviceId, data, callback);
    }

    public void getCustomerData(String key, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, key)) {
            RestfulService.get(getCloudBaseUrl() + USER_URL + "/customerDatas?key=" + key, callback);
        }
    }

    /** Stores one value of the user under its key. */
    public void putCustomerData(String key, Object data, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, key)) {
            JSONObject body = new JSONObject();
            JSONArray list = new JSONArray();
            list.add(data);
            body.put("customerDatas", list);
            RestfulService.put(getCloudBaseUrl() + USER_URL + "/customerDatas", body, callback);
        }
    }

    public void queryAsset(String type, String key, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, type, key)) {
            RestfulService.get(getAssetUrl(type, key), callback);
        }
    }

    public void getAsset(String type, String key, NetworkRequestCallback callback) {
        queryAsset(type, key, callback);
    }

    public void deleteAsset(String type, String key, NetworkRequestCallback callback) {
        if (checkRequest(callback, true, type, key)) {
            RestfulService.delete(getAssetUrl(type, key), callback);
        }
    }

    public <T> void addAssets(List<T> assets, NetworkRequestCallback callback) {
        if (assets != null && checkRequest(callback, true)) {
            RestfulService.post(getCloudBaseUrl() + USER_URL + "/assets", assets, callback);
        }
    }

    public <T> void setAssets(List<T> assets, NetworkRequestCallback callback) {
        addAssets(assets, callback);
    }

    /**
     * The base of the object-storage requests (upload/download/delete). That endpoint is not in
     * the tree: the base is empty, so each request fails its URL check and the caller reports
     * the failure.
     */
    public String getObjectStorageUrl() {
        return "";
    }

    /**
     * Asks the cloud for a newer firmware of a Bluetooth device. The firmware-check endpoint is
     * not in the tree: the callback gets the failure.
     */
    public void checkHotaVersion(String requestBody, NetworkRequestCallback callback) {
        AppLogger.warn(true, TAG, "checkHotaVersion: endpoint not available");
        if (callback != null) {
            callback.onRequestFailure(-1, "");
        }
    }

    /**
     * Reports the start of a plugin download for a product. The report endpoint is not in the
     * tree: it is only logged.
     */
    public static void reportPluginDownload(String productId) {
        AppLogger.info(true, TAG, "reportPluginDownload ", productId);
    }

    /**
     * Checks the cloud for an update of the product. The endpoint is not in the tree: it is only
     * logged.
     */
    public static void checkProductUpdate(String productId) {
        AppLogger.info(true, TAG, "checkProductUpdate ", productId);
    }

    private String getAssetUrl(String type, String key) {
        return getCloudBaseUrl() + USER_URL + "/assets?type=" + Uri.encode(type) + "&key=" + Uri.encode(key);
    }

    private static void appendQuery(StringBuilder url, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            url.append('&').append(name).append('=').append(Uri.encode(value));
        }
    }
}
