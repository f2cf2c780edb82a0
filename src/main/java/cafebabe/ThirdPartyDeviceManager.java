/*
 * Sends the third-party account and device requests to the cloud under the base URL from
 * AppContext2 and turns each reply into one success or failure call. Most success handlers accept
 * only status 200 with a String body, parse it with fastjson where needed, and otherwise report
 * failure with code -1 or 1002. Most replies also dispatch a numeric event carrying 0 on success
 * or the status code. Static state links calls: sIsFetched lets later list queries send the stored
 * version, and thirdPartyType is attached to account reports. A normal unbind that fails with a
 * status needing a forced unbind reissues itself once as a forced one.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that wrap the third-party device REST endpoints and translate responses into
 * NetworkRequestCallback or BaseResultCallback calls. Most entry points return silently, without calling
 * back, when the "thirdDevice" feature is off.
 */
public class ThirdPartyDeviceManager {
    private static final String TAG = "hd5";
    /**
     * Set to true after a successful list fetch and never reset in this class; until then
     * queryThirdPartyList always asks for the full list.
     */
    public static boolean sIsFetched = false;
    /**
     * Empty by default and not assigned in this class; passed to every account report from bind
     * and unbind.
     */
    public static String thirdPartyType = "";

    /**
     * A null callback drops the result silently; otherwise the flag picks success or failure with
     * the given code and data.
     */
    public static void notifyCallback(NetworkRequestCallback requestCallback4, boolean isSuccess, int code, Object data) {
        if (requestCallback4 != null) {
            if (isSuccess) {
                requestCallback4.onRequestSuccess(code, data);
            } else {
                requestCallback4.onRequestFailure(code, data);
            }
        }
    }

    /**
     * Only the version is optional: a null thirdPartyId is still put into the map as the "thirdPartyId"
     * value.
     */
    public static void querySupportThirdDevicesCategory(String version, String thirdPartyId, final BaseResultCallback resultCallback2) {
        // Without a callback no request is sent.
        if (resultCallback2 == null) {
            AppLogger.warn(true, TAG, "querySupportThirdDevicesCategory callback is null !");
            return;
        }
        HashMap<String, String> params = ListUtils.newHashMap();
        if (version != null) {
            params.put("version", version);
        }
        params.put("thirdPartyId", thirdPartyId);
        RestfulService.getWithParams(AppContext2.getBaseUrl() + "/virtual-device/v1/third-party/products/category", params, 10000, new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.info(true, TAG, new Object[]{"querySupportThirdDevicesCategory--onRequestFailure, statusCode = ", Integer.valueOf(statusCode)});
                resultCallback2.onResult(-1, "", null);
            }

            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                AppLogger.info(true, TAG, new Object[]{"querySupportThirdDevicesCategory--onRequestSuccess, statusCode = ", Integer.valueOf(statusCode)});
                // Success passes the raw JSON string on with code 0; any other status or body type
                // becomes -1 with null data, never the response.
                if (statusCode == 200 && (response instanceof String)) {
                    resultCallback2.onResult(0, "", response);
                } else {
                    resultCallback2.onResult(-1, "", null);
                }
            }
        });
    }

    /**
     * Here category is optional and thirdPartyId is always put, even when null;
     * QueryThirdDevicesCallback handles the reply. Neither this nor the category query checks the
     * thirdDevice feature.
     */
    public static void querySupportThirdDevicesDetail(String thirdPartyId, String category, final BaseResultCallback resultCallback2) {
        if (resultCallback2 == null) {
            AppLogger.warn(true, TAG, "querySupportThirdDevicesDetail callback is null !");
            return;
        }
        HashMap<String, String> params = ListUtils.newHashMap();
        params.put("thirdPartyId", thirdPartyId);
        if (category != null) {
            params.put("category", category);
        }
        RestfulService.getWithParams(AppContext2.getBaseUrl() + "/virtual-device/v1/third-party/products/infos", params, 10000, new QueryThirdDevicesCallback(resultCallback2));
    }

    /**
     * The feature check comes first, so while the feature is off the callback is never called, not
     * even with a failure.
     */
    public static void queryThirdPartyList(String language, final NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
            return;
        }
        StringBuilder sb = new StringBuilder(500);
        sb.append(AppContext2.getBaseUrl());
        sb.append("/virtual-device/v2/third-parties");
        sb.append("?");
        String thirdPartyVersion = MineDataBaseApi.getThirdPartyVersion();
        String thirdPartyLanguage = MineDataBaseApi.getThirdPartyLanguage();
        // The stored version is sent only after a successful fetch in this process and only when
        // the stored language equals the requested language. Otherwise the full list is requested.
        if (sIsFetched && !TextUtils.isEmpty(thirdPartyVersion) && TextUtils.equals(thirdPartyLanguage, language)) {
            sb.append("version");
            sb.append("=");
            sb.append(thirdPartyVersion);
            sb.append("&");
        }
        sb.append("language");
        sb.append("=");
        // The language sent comes from the device locale, not from the argument: zh_CN for
        // simplified, traditional or Hong Kong Chinese, en_UK otherwise. The argument only decides
        // whether the version is sent.
        sb.append(!LanguageUtil.isSimplifiedChinese() && !LanguageUtil.isTraditionalChinese() && !LanguageUtil.isHongKongChinese() ? "en_UK" : "zh_CN");
        RestfulService.get(sb.toString(), 10000, new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int statusCode, Object response) {
                notifyCallback(requestCallback4, false, statusCode, "");
                HiCarCryptoUtils.dispatchLongEvent(5064, (long) statusCode);
            }

            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                if (statusCode == 200 && (response instanceof String)) {
                    // Only this path sets sIsFetched, after which calls whose language equals the
                    // stored one send the stored version.
                    sIsFetched = true;
                    notifyCallback(requestCallback4, true, 0, response);
                    HiCarCryptoUtils.dispatchLongEvent(5064, 0);
                    return;
                }
                // A non-200 status or a non-String body reaches the callback as -1, while the
                // event still carries the real status.
                notifyCallback(requestCallback4, false, -1, "");
                HiCarCryptoUtils.dispatchLongEvent(5064, (long) statusCode);
            }
        });
    }

    /**
     * A disabled feature or a null callback sends nothing; QueryAccountCallback handles the
     * account reply.
     */
    public static void queryThirdAccount(NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
        } else if (requestCallback4 != null) {
            String baseUrl = AppContext2.getBaseUrl();
            if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
                AppLogger.info(true, TAG, "current feature not support and return.");
            } else {
                RestfulService.get(baseUrl + "/virtual-device/v1/account", 10000, new QueryAccountCallback(requestCallback4));
            }
        }
    }

    /**
     * Here accessToken is checked for emptiness but never placed in the request body.
     */
    public static void bindThirdAccount(final ThirdPartyInfo thirdPartyInfo, String accessToken, String authorizationCode, String thirdAuthorizationCode, final NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
        } else if (thirdPartyInfo == null || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(thirdAuthorizationCode)) {
            notifyCallback(requestCallback4, false, -1, "");
        } else {
            HashMap body = new HashMap(3);
            body.put("thirdPartyId", thirdPartyInfo.getThirdPartyId());
            body.put("thirdAuthorizationCode", thirdAuthorizationCode);
            if (!TextUtils.isEmpty(authorizationCode)) {
                body.put("authorizationCode", authorizationCode);
            }
            RestfulService.post(AppContext2.getBaseUrl() + "/virtual-device/v1/account/bind", body, 10000, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    notifyCallback(requestCallback4, false, statusCode, "");
                    BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), false, thirdPartyType);
                    HiCarCryptoUtils.dispatchLongEvent(5055, (long) statusCode);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    JSONObject jsonObject;
                    // Success needs status 200, a String body that parses to a JSON object, and a
                    // thirdPartyAccessToken key; the token string then becomes the success data.
                    // Any miss is a -1 failure, with the real status in the event.
                    if (statusCode == 200 && (response instanceof String) && (jsonObject = CloudConfigManager.sInstance.parseJsonObject((String) response)) != null && jsonObject.containsKey("thirdPartyAccessToken")) {
                        String string = jsonObject.getString("thirdPartyAccessToken");
                        notifyCallback(requestCallback4, true, 0, string);
                        BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), true, thirdPartyType);
                        HiCarCryptoUtils.dispatchLongEvent(5055, 0);
                        return;
                    }
                    notifyCallback(requestCallback4, false, -1, "");
                    BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), false, thirdPartyType);
                    HiCarCryptoUtils.dispatchLongEvent(5055, (long) statusCode);
                }
            });
        }
    }

    /**
     * Normal and forced unbind differ only in URL and event id, and both post a body built from
     * the third-party id. thirdPartyInfo must be non-null, since it is read before any check. No
     * feature check is made here; unbindThirdParty adds one.
     */
    public static void unbindAccount(final ThirdPartyInfo thirdPartyInfo, final boolean isForceUnbind, final NetworkRequestCallback requestCallback4) {
        String url;
        if (isForceUnbind) {
            url = AppContext2.getBaseUrl() + "/virtual-device/v1/account/force-unbind";
        } else {
            url = AppContext2.getBaseUrl() + "/virtual-device/v1/account/unbind";
        }
        RestfulService.post(url, MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new NetworkRequestCallback() {
            @Override
            public void onRequestFailure(int statusCode, Object response) {
                // A failure whose status needs a forced unbind starts one forced retry with the
                // same callback, which then gets the final result. A failed forced unbind never
                // retries, so the recursion stops after one level. If a normal unbind hits such a
                // status and the forced call also fails, the callback sees the forced call's
                // status.
                if (!ThirdPartyErrorUtil.needForceUnbind(statusCode) || isForceUnbind) {
                    notifyCallback(requestCallback4, false, statusCode, response);
                    BiReporter.reportThirdPartyAccount(false, thirdPartyInfo.getName(), false, thirdPartyType);
                } else {
                    unbindAccount(thirdPartyInfo, true, requestCallback4);
                }
                // The event is dispatched for every failure, including the one that starts the
                // retry, so a retried unbind records two events.
                HiCarCryptoUtils.dispatchLongEvent(isForceUnbind ? 5057 : 5056, (long) statusCode);
            }

            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                // On success the stored access token of the party is cleared and a
                // refresh_third_bind_state event carrying the party info is dispatched, both
                // before the callback runs.
                MineDataBaseApi.setThirdAccessToken(thirdPartyInfo.getThirdPartyId(), "");
                EventBus.dispatch(new EventBus.Event2("refresh_third_bind_state", thirdPartyInfo));
                notifyCallback(requestCallback4, true, statusCode, response);
                BiReporter.reportThirdPartyAccount(false, thirdPartyInfo.getName(), true, thirdPartyType);
                HiCarCryptoUtils.dispatchLongEvent(isForceUnbind ? 5057 : 5056, 0);
            }
        });
    }

    /**
     * The value of deviceId is appended unencoded as the devId query value.
     */
    public static void queryThirdDeviceId(final String deviceId, final NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.warn(true, TAG, "current feature not support and return.");
        } else if (TextUtils.isEmpty(deviceId)) {
            AppLogger.warn(true, TAG, "queryThirdDeviceId deviceId is empty");
            notifyCallback(requestCallback4, false, -1, "");
        } else {
            StringBuilder sb = new StringBuilder(500);
            sb.append(AppContext2.getBaseUrl());
            sb.append("/virtual-device/v1/devices");
            sb.append("?");
            sb.append("devId");
            sb.append("=");
            sb.append(deviceId);
            RestfulService.get(sb.toString(), 10000, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    AppLogger.info(true, TAG, new Object[]{"queryThirdDeviceId--onRequestFailure, statusCode = ", Integer.valueOf(statusCode)});
                    notifyCallback(requestCallback4, false, statusCode, "");
                    HiCarCryptoUtils.dispatchLongEvent(5063, (long) statusCode);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    String thirdPartyDevId;
                    AppLogger.info(true, TAG, new Object[]{"queryThirdDeviceId--onRequestSuccess, statusCode = ", Integer.valueOf(statusCode)});
                    if (statusCode != 200 || !(response instanceof String)) {
                        notifyCallback(requestCallback4, false, -1, "");
                        HiCarCryptoUtils.dispatchLongEvent(5063, (long) statusCode);
                        return;
                    }
                    JSONArray array = JsonUtil3.parseArray((String) response);
                    String queriedDeviceId = deviceId;
                    thirdPartyDevId = "";
                    if (array != null && array.size() > 0) {
                        // Array elements that are not JSON objects are skipped.
                        for (Object next : array) {
                            if (!(next instanceof JSONObject)) {
                                continue;
                            }
                            JSONObject entry = (JSONObject) next;
                            // Takes the first entry whose "thirdPartyId" differs from queriedDeviceId and
                            // which has a "devId" and a "thirdPartyDevId". A missing match still
                            // reports success with an empty id.
                            if (entry.containsKey("devId") && !TextUtils.equals(queriedDeviceId, entry.getString("thirdPartyId")) && entry.containsKey("thirdPartyDevId")) {
                                thirdPartyDevId = entry.getString("thirdPartyDevId");
                                break;
                            }
                        }
                    }
                    notifyCallback(requestCallback4, true, 0, thirdPartyDevId);
                    HiCarCryptoUtils.dispatchLongEvent(5063, 0);
                }
            });
        }
    }

    /**
     * Registers discovered devices in the first home the user owns; with no such home or no party
     * info it fails at once with 1002. Result codes: 1000 with the device list when devices are
     * found, 1001 for an empty or unparsable list, and 1002 for a bad reply.
     */
    public static void discoverAndRegisterDevices(final ThirdPartyInfo thirdPartyInfo, final NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
            return;
        }
        String firstOwnerHomeId = HomeDataBaseApi.getFirstOwnerHomeId();
        if (TextUtils.isEmpty(firstOwnerHomeId) || thirdPartyInfo == null) {
            notifyCallback(requestCallback4, false, 1002, "");
        } else {
            RestfulService.post((AppContext2.getBaseUrl() + "/virtual-device/v1/homes/{homeId}/devices/discovery-register").replace("{homeId}", firstOwnerHomeId), MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    notifyCallback(requestCallback4, false, statusCode, "");
                    BiReporter.reportSyncDevice(false, thirdPartyInfo.getName(), "");
                    HiCarCryptoUtils.dispatchLongEvent(5062, (long) statusCode);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    // An empty body also counts as a bad reply here.
                    if (statusCode != 200 || !(response instanceof String) || TextUtils.isEmpty((String) response)) {
                        notifyCallback(requestCallback4, false, 1002, "");
                        BiReporter.reportSyncDevice(false, thirdPartyInfo.getName(), "");
                        HiCarCryptoUtils.dispatchLongEvent(5062, (long) statusCode);
                        return;
                    }
                    List devices = JsonUtil3.parseList((String) response, ThirdPartyDevice.class);
                    // A null parse result and an empty list both give failure 1001, while the sync
                    // report says success with no devices and the event carries 0.
                    if (devices == null || devices.size() == 0) {
                        notifyCallback(requestCallback4, false, 1001, "");
                        BiReporter.reportSyncDevice(true, thirdPartyInfo.getName(), "");
                    } else {
                        notifyCallback(requestCallback4, true, 1000, devices);
                        String name = thirdPartyInfo.getName();
                        // Serial numbers are collected in device order for the sync report, after
                        // the callback has already received the list.
                        ArrayList serialNumbers = new ArrayList(devices.size());
                        Iterator it = devices.iterator();
                        while (it.hasNext()) {
                            serialNumbers.add(((ThirdPartyDevice) it.next()).getDevInfo().getSn());
                        }
                        BiReporter.reportSyncDevices(true, name, serialNumbers);
                    }
                    HiCarCryptoUtils.dispatchLongEvent(5062, 0);
                }
            });
        }
    }

    /**
     * Refreshes the bind state. Here a null party info calls onRequestFailure directly with -1,
     * after the same null check on the callback.
     */
    public static void queryThirdBindState(final ThirdPartyInfo thirdPartyInfo, final NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
        } else if (thirdPartyInfo == null) {
            if (requestCallback4 != null) {
                requestCallback4.onRequestFailure(-1, "");
            }
        } else {
            RestfulService.post(AppContext2.getBaseUrl() + "/virtual-device/v1/account/refresh", MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new NetworkRequestCallback() {
                @Override
                public void onRequestFailure(int statusCode, Object response) {
                    AppLogger.info(true, TAG, new Object[]{"queryThirdBindState--onRequestFailure, statusCode = ", Integer.valueOf(statusCode)});
                    notifyCallback(requestCallback4, false, statusCode, "");
                    HiCarCryptoUtils.dispatchLongEvent(5059, (long) statusCode);
                }

                @Override
                public void onRequestSuccess(int statusCode, Object response) {
                    JSONObject jsonObject;
                    // Success needs the reply's thirdPartyId to equal the requested one and a
                    // token to be present; the token is then stored for that party and passed to
                    // the callback. A reply for another party fails with -1.
                    if (statusCode == 200 && (response instanceof String) && (jsonObject = CloudConfigManager.sInstance.parseJsonObject((String) response)) != null && jsonObject.containsKey("thirdPartyId") && TextUtils.equals(thirdPartyInfo.getThirdPartyId(), jsonObject.getString("thirdPartyId")) && jsonObject.containsKey("thirdPartyAccessToken")) {
                        String string = jsonObject.getString("thirdPartyAccessToken");
                        MineDataBaseApi.setThirdAccessToken(thirdPartyInfo.getThirdPartyId(), string);
                        notifyCallback(requestCallback4, true, 0, string);
                        HiCarCryptoUtils.dispatchLongEvent(5059, 0);
                        return;
                    }
                    notifyCallback(requestCallback4, false, -1, "");
                    HiCarCryptoUtils.dispatchLongEvent(5059, (long) statusCode);
                }
            });
        }
    }

    /**
     * Feature-checked entry to a normal unbind; the forced retry in unbindAccount may still
     * follow.
     */
    public static void unbindThirdParty(ThirdPartyInfo thirdPartyInfo, NetworkRequestCallback requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            AppLogger.info(true, TAG, "current feature not support and return.");
        } else {
            unbindAccount(thirdPartyInfo, false, requestCallback4);
        }
    }

    public static void requestThirdPartyList(String language, NetworkRequestCallback requestCallback4) {
        // Same behaviour as queryThirdPartyList, including its feature check and the version rule.
        queryThirdPartyList(language, requestCallback4);
    }

    /**
     * Cancels the account authorization of the platform, as a normal (not forced) unbind.
     */
    public static void cancelAuthorization(ThirdPartyInfo thirdPartyInfo, NetworkRequestCallback requestCallback4) {
        // Unlike unbindThirdParty, no feature check is made before the request.
        unbindAccount(thirdPartyInfo, false, requestCallback4);
    }
}
