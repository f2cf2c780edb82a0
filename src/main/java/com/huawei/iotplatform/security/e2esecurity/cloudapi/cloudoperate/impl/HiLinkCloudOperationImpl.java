/*
 * Implements the cloud calls for shared-device public keys and typed key/value secrets by building
 * request URLs from a stored domain and handing them to ConnectUtil's GET, POST and DELETE
 * helpers. setDomainName must store a valid domain first, because every request method runs
 * checkHttpParam, which rejects an empty domain, client or token; clear() empties the domain
 * again. Type and key inputs are checked against KEY_REGEX and URL-encoded into query strings.
 * JSON array replies are parsed, and parse failures are reported as INVALID_DATA. Both write
 * methods treat a DATA_EXISTS error from the cloud as a normal outcome.
 */
package com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.impl;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.HiLinkCloudOperation;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.cloudoperate.util.ConnectUtil;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.BusinessException;
import com.huawei.iotplatform.security.e2esecurity.cloudapi.exception.ErrorEnum;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the HiLinkCloudOperation interface
 *
 */
public class HiLinkCloudOperationImpl implements HiLinkCloudOperation {
    public static final String URL_REGEX = "http(s)?:\\/\\/[a-zA-Z0-9.:-]{1,100}";

    public static final String BASE_URL = "/home-manager/v1/user";

    /**
     * Takes the home id through %s; the GET variant below adds the device id as a query parameter.
     */
    public static final String SHARE_DEVICE_POST_URL = "/home-manager/v1/homes/%s/devices/asset";

    public static final String SHARE_DEVICE_GET_URL = "/home-manager/v1/homes/%s/devices/asset"
            + "?deviceId=%s";

    /**
     * Resolves to "/home-manager/v1/user/assets", the single path used by all four secret methods.
     */
    public static final String SECRET_MANAGE_URL = BASE_URL + "/assets";

    public static final String TAG = "HiLinkCloudOperationImpl";

    public static final String URL_ENCODING = "UTF-8";

    /**
     * Type and key must be 1 to 64 characters from letters, digits and "-+/=_", so Base64 text
     * fits. The '+', '/' and '=' are why these values are URL-encoded before going into a query.
     */
    public static final String KEY_REGEX = "[a-zA-Z0-9-+/=_]{1,64}";

    public static final String SECRET_TYPE = "type";

    public static final String SECRET_KEY = "key";

    public static final String SECRET_VALUE = "value";

    /**
     * Entry count of the setSecretInfo request map: type, key and value.
     */
    public static final int PARAM_LENGTH = 3;

    /**
     * Entry count of the upload map: deviceId and data.
     */
    public static final int SHARE_DEVICE_PARAM_LENGTH = 2;

    /**
     * Empty until setDomainName accepts a domain. Every request URL is this prefix plus a path,
     * and an empty value makes checkHttpParam fail.
     */
    public String mDomainName = "";

    /**
     * Shared precondition for all request methods; each failure logs and throws INVALID_PARAM
     * before any network work.
     */
    private void checkHttpParam(OkHttpClient httpClient, String cloudToken)
            throws BusinessException {
        if (TextUtils.isEmpty(mDomainName)) {
            LogUtil.error(TAG, "the domain is not init.");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        if (httpClient == null) {
            LogUtil.error(TAG, "mHttpClient is null.");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        if (TextUtils.isEmpty(cloudToken)) {
            LogUtil.error(TAG, "input encryptTokenBytes is invalid.");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
    }

    @Override
    public byte[] querySharedDevicePublicKey(OkHttpClient httpClient, String cloudToken,
        @NonNull String homeId, @NonNull String deviceId) throws BusinessException {
        checkHttpParam(httpClient, cloudToken);
        if (TextUtils.isEmpty(homeId) || TextUtils.isEmpty(deviceId)) {
            LogUtil.error(TAG, "the home id or device id is invalid.");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        // Locale.ENGLISH keeps the formatted URL independent of the device locale.
        String url = String.format(Locale.ENGLISH, SHARE_DEVICE_GET_URL, homeId, deviceId);
        String responseBody = ConnectUtil.httpGet(httpClient, cloudToken, mDomainName + url);
        try {
            JSONArray resultObj = new JSONArray(responseBody);
            // The reply must hold exactly one key entry; an empty array and several entries are
            // both INVALID_DATA.
            if (resultObj.length() != 1) {
                LogUtil.error(TAG, "the number of key is not right");
                throw new BusinessException(ErrorEnum.INVALID_DATA);
            }
            JSONObject jsonObject = resultObj.getJSONObject(0);
            // The "data" field carries the key as Base64 without line breaks, the same form
            // uploadSharedDevicePublicKey sends.
            String data = jsonObject.getString("data");
            return Base64.decode(data, Base64.NO_WRAP);
        } catch(JSONException ex) {
            LogUtil.error(TAG, "parse response json error");
            throw new BusinessException(ErrorEnum.INVALID_DATA);
        }
    }

    @Override
    public void uploadSharedDevicePublicKey(OkHttpClient httpClient, String cloudToken,
        @NonNull String homeId, @NonNull String deviceId,
        @NonNull byte[] dataBytes) throws BusinessException {
        checkHttpParam(httpClient, cloudToken);
        if (homeId == null || deviceId == null || dataBytes == null) {
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        // The request body becomes a one-element JSON array holding an object with deviceId and
        // Base64 data; for example, bytes 1, 2, 3 are sent as data "AQID".
        Map<String, Object> keyInfo = SharedHelpers.newSizedMap(SHARE_DEVICE_PARAM_LENGTH, "deviceId", deviceId);
        keyInfo.put("data", Base64.encodeToString(dataBytes, Base64.NO_WRAP));

        List<Map<String, Object>> keyList = new ArrayList<>();
        keyList.add(keyInfo);
        String url = String.format(Locale.ENGLISH, SHARE_DEVICE_POST_URL, homeId);
        try {
            String result = ConnectUtil.httpPost(httpClient, cloudToken,
                mDomainName + url, new JSONArray(keyList).toString());
            JSONArray resultObj = new JSONArray(result);
            // An empty array in the reply counts as success; a non-empty reply is logged and
            // reported to the caller as an error.
            if (resultObj.length() == 0) {
                LogUtil.info(TAG, "uploadSharedDevicePublicKey success");
            } else {
                LogUtil.error(TAG, "uploadSharedDevicePublicKey failed");
                // The BusinessException handler below catches this, but its INVALID_DATA code is
                // not DATA_EXISTS, so it is rethrown.
                throw new BusinessException(ErrorEnum.INVALID_DATA);
            }
        } catch(JSONException ex) {
            LogUtil.error(TAG, "uploadSharedDevicePublicKey parse response json error");
            throw new BusinessException(ErrorEnum.INVALID_DATA);
        } catch (BusinessException ex) {
            // A DATA_EXISTS error is swallowed, so an already stored key lets the method return
            // normally; any other code propagates.
            if (!ErrorEnum.DATA_EXISTS.getErrorCode().equals(ex.getErrorCode())) {
                throw ex;
            }
        }
    }

    @Override
    public void deleteSecretInfo(OkHttpClient httpClient, String cloudToken, String type,
        String key) throws BusinessException {
        // type为null时，key不能不为null， type不为null时，key可以为null
        if (type == null && key != null) {
            LogUtil.error(TAG, "deleteSecretInfo: the type is null but key is not null");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        // Argument rules are checked before the shared HTTP checks, so a bad type/key combination
        // fails even when the domain is unset.
        checkHttpParam(httpClient, cloudToken);

        try {
            String url = mDomainName + SECRET_MANAGE_URL;

            // With both type and key null no query is appended, so the DELETE targets the bare
            // assets URL with no filter.
            if (type == null) {
                LogUtil.warn(TAG, "deleteSecretInfo: delete all");
            } else if (type.matches(KEY_REGEX)) {
                if (key == null) {
                    // Type alone filters by type; for example, type "a+b=" becomes
                    // "?type=a%2Bb%3D".
                    url = url + String.format(Locale.ENGLISH, "?type=%s",
                        URLEncoder.encode(type, URL_ENCODING));
                } else if (key.matches(KEY_REGEX)) {
                    url = url + String.format(Locale.ENGLISH, "?type=%s&key=%s",
                        URLEncoder.encode(type, URL_ENCODING),
                        URLEncoder.encode(key, URL_ENCODING));
                } else {
                    LogUtil.error(TAG, "deleteSecretInfo: the key is invalid");
                    throw new BusinessException(ErrorEnum.INVALID_PARAM);
                }
            } else {
                LogUtil.error(TAG, "deleteSecretInfo: the type is invalid");
                throw new BusinessException(ErrorEnum.INVALID_PARAM);
            }

            ConnectUtil.httpDelete(httpClient, cloudToken, url);
        } catch (UnsupportedEncodingException ex) {
            LogUtil.error(TAG, "deleteSecretInfo: the type is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
    }

    @Override
    public Map<String, String> getAllSecretInfoByType(OkHttpClient httpClient, String cloudToken,
        String type) throws BusinessException {
        if (type == null || !type.matches(KEY_REGEX)) {
            LogUtil.error(TAG, "getAllSecretInfoByType: the type is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        checkHttpParam(httpClient, cloudToken);

        try {
            String url = mDomainName + SECRET_MANAGE_URL + String
                .format(Locale.ENGLISH, "?type=%s", URLEncoder.encode(type, URL_ENCODING));
            String responseBody = ConnectUtil.httpGet(httpClient, cloudToken, url);
            JSONArray jsonArray = new JSONArray(responseBody);
            // An empty reply array yields an empty map; the map grows as entries are added.
            Map<String, String> result = new HashMap<>(0);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each element must carry "key" and "value" fields, or the JSONException maps to
                // INVALID_DATA. A key repeated in the reply keeps the last value.
                result.put(jsonObject.getString(SECRET_KEY), jsonObject.getString(SECRET_VALUE));
            }
            return result;
        } catch (JSONException ex) {
            LogUtil.error(TAG, "getAllSecretInfoByType: parse json error");
            throw new BusinessException(ErrorEnum.INVALID_DATA);
        } catch (UnsupportedEncodingException ex) {
            LogUtil.error(TAG, "getAllSecretInfoByType: the type can not be encoding");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
    }

    @Override
    public String getSecretInfo(OkHttpClient httpClient, String cloudToken,
        String type, String key) throws BusinessException {
        if (type == null || !type.matches(KEY_REGEX)) {
            LogUtil.error(TAG, "getSecretInfo: the type is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        if (key == null || !key.matches(KEY_REGEX)) {
            LogUtil.error(TAG, "getSecretInfo: the key is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        checkHttpParam(httpClient, cloudToken);

        try {
            String responseBody = ConnectUtil.httpGet(httpClient, cloudToken,
                mDomainName + SECRET_MANAGE_URL + String
                    .format(Locale.ENGLISH, "?type=%s&key=%s", URLEncoder.encode(type, URL_ENCODING),
                        URLEncoder.encode(key, URL_ENCODING)));

            JSONArray jsonArray = new JSONArray(responseBody);
            // An empty array means no secret is stored under this type and key, and it is reported
            // as "" rather than as an error.
            if (jsonArray.length() == 0) {
                return "";
            } else if (jsonArray.length() > 1) {
                LogUtil.error(TAG, "getSecretInfo: the data is more than one");
                throw new BusinessException(ErrorEnum.INVALID_DATA);
            }
            // With exactly one match, its value field is the result.
            return jsonArray.getJSONObject(0).getString(SECRET_VALUE);
        } catch (JSONException ex) {
            LogUtil.error(TAG, "getSecretInfo: parse json error");
            throw new BusinessException(ErrorEnum.INVALID_DATA);
        } catch (UnsupportedEncodingException ex) { // can never run here
            LogUtil.error(TAG, "getSecretInfo: the key is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

    }

    @Override
    public boolean setSecretInfo(OkHttpClient httpClient, String cloudToken,
        String type, String key, String value) throws BusinessException {
        // Unlike the other secret methods, the HTTP checks run before type and key validation
        // here, though both paths throw INVALID_PARAM.
        checkHttpParam(httpClient, cloudToken);
        if (type == null || !type.matches(KEY_REGEX)) {
            LogUtil.error(TAG, "setSecretInfo: the type is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }
        if (key == null || !key.matches(KEY_REGEX)) {
            LogUtil.error(TAG, "setSecretInfo: the key is invalid");
            throw new BusinessException(ErrorEnum.INVALID_PARAM);
        }

        Map<String, String> paramMap = SharedHelpers.newSizedMapPair(PARAM_LENGTH,
                SECRET_TYPE, type,
                SECRET_KEY, key);
        // The value is not checked against KEY_REGEX, so it may hold characters outside that set.
        paramMap.put(SECRET_VALUE, value);

        List<Map<String, String>> paramList = new ArrayList<>(1);
        paramList.add(paramMap);

        try {
            // The body is a one-element array holding an object with type, key and value fields.
            // The reply body is not read, so reaching the return means success.
            ConnectUtil
                    .httpPost(httpClient, cloudToken, mDomainName + SECRET_MANAGE_URL,
                        new JSONArray(paramList).toString());
        } catch (BusinessException ex) {
            // DATA_EXISTS means the type/key pair was set before, so it is reported as false
            // instead of as an exception.
            if (ErrorEnum.DATA_EXISTS.getErrorCode().equals(ex.getErrorCode())) {
                return false;
            }
            throw ex;
        }

        return true;
    }

    @Override
    public void setDomainName(String domain) {
        // Null or empty input, or input that fails URL_REGEX after trimming, is logged and
        // ignored, leaving any earlier domain in place.
        if (TextUtils.isEmpty(domain)) {
            LogUtil.error(TAG, "set domain is null");
            return;
        } else if (!domain.trim().matches(URL_REGEX)) {
            LogUtil.error(TAG, "set domain is a invalid domain");
            return;
        }

        mDomainName = domain.trim();
    }

    @Override
    public void clear() {
        // Resets the domain to empty, so request methods fail in checkHttpParam until
        // setDomainName is called again.
        mDomainName = "";
    }
}
