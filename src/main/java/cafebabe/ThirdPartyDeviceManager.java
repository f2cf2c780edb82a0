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
 * RequestCallback4 or ResultCallback2 calls. Most entry points return silently, without calling
 * back, when the "thirdDevice" feature is off.
 */
public class ThirdPartyDeviceManager {
    private static final String TAG = "hd5";
    /**
     * Set only after a successful third-party list fetch and never reset here. It gates whether
     * the cached version is sent as a query parameter.
     */
    public static boolean sIsFetched = false;
    public static String thirdPartyType = "";

    /**
     * A null callback is ignored, so callers may pass null to fire and forget.
     */
    public static void notifyCallback(RequestCallback4 requestCallback4, boolean z, int i, Object obj) {
        if (requestCallback4 != null) {
            if (z) {
                requestCallback4.onRequestSuccess(i, obj);
            } else {
                requestCallback4.onRequestFailure(i, obj);
            }
        }
    }

    /**
     * Only the version is optional: a null str2 is still put into the map as the "thirdPartyId"
     * value.
     */
    public static void querySupportThirdDevicesCategory(String str, String str2, final ResultCallback2 resultCallback2) {
        // This checks before any request is sent, so a null callback never costs a network call.
        if (resultCallback2 == null) {
            Logger3.warn(true, TAG, "querySupportThirdDevicesCategory callback is null !");
            return;
        }
        HashMap<String, String> params = ListUtils.newHashMap();
        if (str != null) {
            params.put("version", str);
        }
        params.put("thirdPartyId", str2);
        RestfulService.getWithParams(AppContext2.getBaseUrl() + "/virtual-device/v1/third-party/products/category", params, 10000, new RequestCallback4() {
            @Override
            public void onRequestFailure(int i, Object obj) {
                Logger3.info(true, TAG, new Object[]{"querySupportThirdDevicesCategory--onRequestFailure, statusCode = ", Integer.valueOf(i)});
                // The caller sees only -1, not the HTTP status, on transport failure.
                resultCallback2.onResult(-1, "", null);
            }

            @Override
            public void onRequestSuccess(int i, Object obj) {
                Logger3.info(true, TAG, new Object[]{"querySupportThirdDevicesCategory--onRequestSuccess, statusCode = ", Integer.valueOf(i)});
                // A non-200 status or a non-string body is folded into the same -1 result as a
                // failure.
                if (i == 200 && (obj instanceof String)) {
                    resultCallback2.onResult(0, "", obj);
                } else {
                    resultCallback2.onResult(-1, "", null);
                }
            }
        });
    }

    /**
     * Mirrors the category query, but the optional parameter here is the category rather than the
     * version.
     */
    public static void querySupportThirdDevicesDetail(String str, String str2, final ResultCallback2 resultCallback2) {
        if (resultCallback2 == null) {
            Logger3.warn(true, TAG, "querySupportThirdDevicesDetail callback is null !");
            return;
        }
        HashMap<String, String> params = ListUtils.newHashMap();
        params.put("thirdPartyId", str);
        if (str2 != null) {
            params.put("category", str2);
        }
        RestfulService.getWithParams(AppContext2.getBaseUrl() + "/virtual-device/v1/third-party/products/infos", params, 10000, new QueryThirdDevicesCallback(resultCallback2));
    }

    /**
     * Returns without invoking the callback when the feature is disabled, so callers must not wait
     * on it.
     */
    public static void queryThirdPartyList(String str, final RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
            return;
        }
        StringBuilder sb = new StringBuilder(500);
        sb.append(AppContext2.getBaseUrl());
        sb.append("/virtual-device/v2/third-parties");
        sb.append("?");
        String thirdPartyVersion = MineDataBaseApi.getThirdPartyVersion();
        String thirdPartyLanguage = MineDataBaseApi.getThirdPartyLanguage();
        // The stored version is sent only after a successful fetch in this process and only when
        // the stored language equals str. Otherwise the full list is requested.
        if (sIsFetched && !TextUtils.isEmpty(thirdPartyVersion) && TextUtils.equals(thirdPartyLanguage, str)) {
            sb.append("version");
            sb.append("=");
            sb.append(thirdPartyVersion);
            sb.append("&");
        }
        sb.append("language");
        sb.append("=");
        // Any Chinese variant (simplified, traditional or Hong Kong) maps to "zh_CN". Every other
        // locale maps to "en_UK".
        sb.append(!LanguageUtil.isSimplifiedChinese() && !LanguageUtil.isTraditionalChinese() && !LanguageUtil.isHongKongChinese() ? "en_UK" : "zh_CN");
        RestfulService.get(sb.toString(), 10000, new RequestCallback4() {
            @Override
            public void onRequestFailure(int i, Object obj) {
                notifyCallback(requestCallback4, false, i, "");
                HiCarCryptoUtils.dispatchLongEvent(5064, (long) i);
            }

            @Override
            public void onRequestSuccess(int i, Object obj) {
                if (i == 200 && (obj instanceof String)) {
                    // This is marked only on 200 with a string body, so a failed fetch keeps the
                    // next request unversioned.
                    sIsFetched = true;
                    notifyCallback(requestCallback4, true, 0, obj);
                    HiCarCryptoUtils.dispatchLongEvent(5064, 0);
                    return;
                }
                // Success with an unexpected status is reported as -1 to the caller, but the real
                // status goes to the event report.
                notifyCallback(requestCallback4, false, -1, "");
                HiCarCryptoUtils.dispatchLongEvent(5064, (long) i);
            }
        });
    }

    /**
     * A null callback skips the request entirely, because nobody would receive the result.
     */
    public static void queryThirdAccount(RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
        } else if (requestCallback4 != null) {
            String baseUrl = AppContext2.getBaseUrl();
            // This repeats the outer feature check, so the request is sent only when both checks
            // pass.
            if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
                Logger3.info(true, TAG, "current feature not support and return.");
            } else {
                RestfulService.get(baseUrl + "/virtual-device/v1/account", 10000, new QueryAccountCallback(requestCallback4));
            }
        }
    }

    /**
     * Here str is checked for emptiness but never placed in the request body.
     */
    public static void bindThirdAccount(final ThirdPartyInfo thirdPartyInfo, String str, String str2, String str3, final RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
        } else if (thirdPartyInfo == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str3)) {
            notifyCallback(requestCallback4, false, -1, "");
        } else {
            HashMap hashMap = new HashMap(3);
            hashMap.put("thirdPartyId", thirdPartyInfo.getThirdPartyId());
            hashMap.put("thirdAuthorizationCode", str3);
            // The authorization code is optional and is left out of the body when empty.
            if (!TextUtils.isEmpty(str2)) {
                hashMap.put("authorizationCode", str2);
            }
            RestfulService.post(AppContext2.getBaseUrl() + "/virtual-device/v1/account/bind", hashMap, 10000, new RequestCallback4() {
                @Override
                public void onRequestFailure(int i, Object obj) {
                    notifyCallback(requestCallback4, false, i, "");
                    BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), false, thirdPartyType);
                    HiCarCryptoUtils.dispatchLongEvent(5055, (long) i);
                }

                @Override
                public void onRequestSuccess(int i, Object obj) {
                    JSONObject jsonObject;
                    // Success requires a 200 string body that parses to an object containing
                    // "thirdPartyAccessToken". Anything else is a failure with -1.
                    if (i == 200 && (obj instanceof String) && (jsonObject = CloudConfigManager.sInstance.parseJsonObject((String) obj)) != null && jsonObject.containsKey("thirdPartyAccessToken")) {
                        String string = jsonObject.getString("thirdPartyAccessToken");
                        notifyCallback(requestCallback4, true, 0, string);
                        BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), true, thirdPartyType);
                        HiCarCryptoUtils.dispatchLongEvent(5055, 0);
                        return;
                    }
                    notifyCallback(requestCallback4, false, -1, "");
                    BiReporter.reportThirdPartyAccount(true, thirdPartyInfo.getName(), false, thirdPartyType);
                    HiCarCryptoUtils.dispatchLongEvent(5055, (long) i);
                }
            });
        }
    }

    /**
     * There is no feature check and no null check, so thirdPartyInfo must be non-null here.
     */
    public static void unbindAccount(final ThirdPartyInfo thirdPartyInfo, final boolean isForceUnbind, final RequestCallback4 requestCallback4) {
        String str;
        if (isForceUnbind) {
            str = AppContext2.getBaseUrl() + "/virtual-device/v1/account/force-unbind";
        } else {
            str = AppContext2.getBaseUrl() + "/virtual-device/v1/account/unbind";
        }
        RestfulService.post(str, MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new RequestCallback4() {
            @Override
            public void onRequestFailure(int i, Object obj) {
                // A failure whose code needs a forced unbind is retried once through force-unbind.
                // The isForceUnbind flag stops a second retry, so recursion is at most one level.
                if (!ThirdPartyErrorUtil.needForceUnbind(i) || isForceUnbind) {
                    notifyCallback(requestCallback4, false, i, obj);
                    BiReporter.reportThirdPartyAccount(false, thirdPartyInfo.getName(), false, thirdPartyType);
                } else {
                    unbindAccount(thirdPartyInfo, true, requestCallback4);
                }
                // Reported on every failure, including the one that triggers the retry, so a
                // forced path produces two events.
                HiCarCryptoUtils.dispatchLongEvent(isForceUnbind ? 5057 : 5056, (long) i);
            }

            @Override
            public void onRequestSuccess(int i, Object obj) {
                // Clearing the stored token before dispatching the event means listeners
                // refreshing bind state already see it empty.
                MineDataBaseApi.setThirdAccessToken(thirdPartyInfo.getThirdPartyId(), "");
                EventBus.dispatch(new EventBus.Event2("refresh_third_bind_state", thirdPartyInfo));
                notifyCallback(requestCallback4, true, i, obj);
                BiReporter.reportThirdPartyAccount(false, thirdPartyInfo.getName(), true, thirdPartyType);
                HiCarCryptoUtils.dispatchLongEvent(isForceUnbind ? 5057 : 5056, 0);
            }
        });
    }

    /**
     * The value of str is appended unencoded as the devId query value.
     */
    public static void queryThirdDeviceId(final String str, final RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.warn(true, TAG, "current feature not support and return.");
        } else if (TextUtils.isEmpty(str)) {
            Logger3.warn(true, TAG, "queryThirdDeviceId deviceId is empty");
            notifyCallback(requestCallback4, false, -1, "");
        } else {
            StringBuilder sb = new StringBuilder(500);
            sb.append(AppContext2.getBaseUrl());
            sb.append("/virtual-device/v1/devices");
            sb.append("?");
            sb.append("devId");
            sb.append("=");
            sb.append(str);
            RestfulService.get(sb.toString(), 10000, new RequestCallback4() {
                @Override
                public void onRequestFailure(int i, Object obj) {
                    Logger3.info(true, TAG, new Object[]{"queryThirdDeviceId--onRequestFailure, statusCode = ", Integer.valueOf(i)});
                    notifyCallback(requestCallback4, false, i, "");
                    HiCarCryptoUtils.dispatchLongEvent(5063, (long) i);
                }

                @Override
                public void onRequestSuccess(int i, Object obj) {
                    String str2;
                    Logger3.info(true, TAG, new Object[]{"queryThirdDeviceId--onRequestSuccess, statusCode = ", Integer.valueOf(i)});
                    if (i != 200 || !(obj instanceof String)) {
                        notifyCallback(requestCallback4, false, -1, "");
                        HiCarCryptoUtils.dispatchLongEvent(5063, (long) i);
                        return;
                    }
                    JSONArray array = JsonUtil3.parseArray((String) obj);
                    // Despite its name, str3 holds the argument that was passed as the device id.
                    String str3 = str;
                    str2 = "";
                    if (array != null && array.size() > 0) {
                        for (Object next : array) {
                            if (!(next instanceof JSONObject)) {
                                continue;
                            }
                            JSONObject jSONObject = (JSONObject) next;
                            // Takes the first entry whose "thirdPartyId" differs from str3 and
                            // which has a "devId" and a "thirdPartyDevId". A missing match still
                            // reports success with an empty id.
                            if (jSONObject.containsKey("devId") && !TextUtils.equals(str3, jSONObject.getString("thirdPartyId")) && jSONObject.containsKey("thirdPartyDevId")) {
                                str2 = jSONObject.getString("thirdPartyDevId");
                                break;
                            }
                        }
                    }
                    notifyCallback(requestCallback4, true, 0, str2);
                    HiCarCryptoUtils.dispatchLongEvent(5063, 0);
                }
            });
        }
    }

    public static void discoverAndRegisterDevices(final ThirdPartyInfo thirdPartyInfo, final RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
            return;
        }
        // Devices always register into the first home the user owns. Having no such home fails
        // with 1002.
        String firstOwnerHomeId = HomeDataBaseApi.getFirstOwnerHomeId();
        if (TextUtils.isEmpty(firstOwnerHomeId) || thirdPartyInfo == null) {
            notifyCallback(requestCallback4, false, 1002, "");
        } else {
            RestfulService.post((AppContext2.getBaseUrl() + "/virtual-device/v1/homes/{homeId}/devices/discovery-register").replace("{homeId}", firstOwnerHomeId), MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new RequestCallback4() {
                @Override
                public void onRequestFailure(int i, Object obj) {
                    notifyCallback(requestCallback4, false, i, "");
                    BiReporter.reportSyncDevice(false, thirdPartyInfo.getName(), "");
                    HiCarCryptoUtils.dispatchLongEvent(5062, (long) i);
                }

                @Override
                public void onRequestSuccess(int i, Object obj) {
                    // An empty body is treated like a bad status and reported as 1002.
                    if (i != 200 || !(obj instanceof String) || TextUtils.isEmpty((String) obj)) {
                        notifyCallback(requestCallback4, false, 1002, "");
                        BiReporter.reportSyncDevice(false, thirdPartyInfo.getName(), "");
                        HiCarCryptoUtils.dispatchLongEvent(5062, (long) i);
                        return;
                    }
                    List devices = JsonUtil3.parseList((String) obj, ThirdPartyDevice.class);
                    // An empty device list yields 1001, a failure callback, while the sync report
                    // still marks it successful.
                    if (devices == null || devices.size() == 0) {
                        notifyCallback(requestCallback4, false, 1001, "");
                        BiReporter.reportSyncDevice(true, thirdPartyInfo.getName(), "");
                    } else {
                        // On success the code is 1000 rather than 0 and the payload is the parsed
                        // device list.
                        notifyCallback(requestCallback4, true, 1000, devices);
                        String name = thirdPartyInfo.getName();
                        ArrayList arrayList = new ArrayList(devices.size());
                        Iterator it = devices.iterator();
                        while (it.hasNext()) {
                            // This assumes every parsed device has non-null device info.
                            arrayList.add(((ThirdPartyDevice) it.next()).getDevInfo().getSn());
                        }
                        BiReporter.reportSyncDevices(true, name, arrayList);
                    }
                    HiCarCryptoUtils.dispatchLongEvent(5062, 0);
                }
            });
        }
    }

    public static void queryThirdBindState(final ThirdPartyInfo thirdPartyInfo, final RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
        } else if (thirdPartyInfo == null) {
            if (requestCallback4 != null) {
                // This path calls the callback directly and bypasses notifyCallback, but still
                // guards against null.
                requestCallback4.onRequestFailure(-1, "");
            }
        } else {
            RestfulService.post(AppContext2.getBaseUrl() + "/virtual-device/v1/account/refresh", MessageConverter.buildThirdPartyIdBody(thirdPartyInfo.getThirdPartyId()), 10000, new RequestCallback4() {
                @Override
                public void onRequestFailure(int i, Object obj) {
                    Logger3.info(true, TAG, new Object[]{"queryThirdBindState--onRequestFailure, statusCode = ", Integer.valueOf(i)});
                    notifyCallback(requestCallback4, false, i, "");
                    HiCarCryptoUtils.dispatchLongEvent(5059, (long) i);
                }

                @Override
                public void onRequestSuccess(int i, Object obj) {
                    JSONObject jsonObject;
                    // The token is accepted only if the response's "thirdPartyId" matches the
                    // requested one, which keeps a mismatched account from being stored.
                    if (i == 200 && (obj instanceof String) && (jsonObject = CloudConfigManager.sInstance.parseJsonObject((String) obj)) != null && jsonObject.containsKey("thirdPartyId") && TextUtils.equals(thirdPartyInfo.getThirdPartyId(), jsonObject.getString("thirdPartyId")) && jsonObject.containsKey("thirdPartyAccessToken")) {
                        String string = jsonObject.getString("thirdPartyAccessToken");
                        // The token is persisted before the callback so readers see the refreshed
                        // value.
                        MineDataBaseApi.setThirdAccessToken(thirdPartyInfo.getThirdPartyId(), string);
                        notifyCallback(requestCallback4, true, 0, string);
                        HiCarCryptoUtils.dispatchLongEvent(5059, 0);
                        return;
                    }
                    notifyCallback(requestCallback4, false, -1, "");
                    HiCarCryptoUtils.dispatchLongEvent(5059, (long) i);
                }
            });
        }
    }

    /**
     * Unlike unbindAccount, this is gated on the feature flag and always starts with a normal,
     * non-forced unbind.
     */
    public static void unbindThirdParty(ThirdPartyInfo thirdPartyInfo, RequestCallback4 requestCallback4) {
        if (!CustCommUtil.isFeatureEnabled("thirdDevice")) {
            Logger3.info(true, TAG, "current feature not support and return.");
        } else {
            unbindAccount(thirdPartyInfo, false, requestCallback4);
        }
    }

    public static void requestThirdPartyList(String str, RequestCallback4 requestCallback4) {
        queryThirdPartyList(str, requestCallback4);
    }

    /**
     * Cancels the account authorization of the platform, as a normal (not forced) unbind.
     */
    public static void cancelAuthorization(ThirdPartyInfo thirdPartyInfo, RequestCallback4 requestCallback4) {
        unbindAccount(thirdPartyInfo, false, requestCallback4);
    }
}
