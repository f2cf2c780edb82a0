/*
 * Unbinds a third-party device through a signed HTTPS POST, retrying a limited number of times.
 * tryDeleteDevice checks the feature switch and starts tryDeleteDeviceWithRetry, which finds an
 * access token locally or by querying bind state and hands it to postDeleteDeviceRequest. Each
 * post builds signed parameters with a fresh request id. Its response handlers either report to
 * the caller or call tryDeleteDeviceWithRetry again with one fewer retry, so every retry re-reads
 * the token.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.MineDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * 三方设备解绑请求工具
 */
public class ThirdDeviceUtils {

    /**
     * A null callback is ignored; otherwise the flag picks the success or failure method, passing
     * status and response unchanged.
     */
    public static void notifyRequestResult(NetworkRequestCallback callback, boolean isSuccess, int statusCode,
        Object response) {
        if (callback == null) {
            return;
        }
        if (isSuccess) {
            callback.onRequestSuccess(statusCode, response);
        } else {
            callback.onRequestFailure(statusCode, response);
        }
    }

    /**
     * 删除设备请求
     *
     * @param thirdPartyInfo 三方配置
     * @param applianceCode  设备唯一码
     * @param callback       回调
     */
    public static void tryDeleteDevice(ThirdPartyInfo thirdPartyInfo, String applianceCode,
        NetworkRequestCallback callback) {
        // With the feature off, the method returns without calling the callback at all.
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            AppLogger.info(true, "kd5", "current feature not support and return.");
            return;
        }
        // Two retries means up to three posts: 2, then 1, then 0, after which a failure is
        // reported.
        int repeatLength = 2;
        tryDeleteDeviceWithRetry(thirdPartyInfo, applianceCode, repeatLength, callback);
    }

    public static void tryDeleteDeviceWithRetry(ThirdPartyInfo thirdPartyInfo, String applianceCode,
        int repeatLength, NetworkRequestCallback callback) {
        // Missing info or code fails at once with -1 and a null response.
        if (thirdPartyInfo == null || TextUtils.isEmpty(applianceCode)) {
            AppLogger.warn(true, "kd5", "tryDeleteDeviceRequest thirdPartyInfo is null or applianceCode is empty");
            if (callback != null) {
                callback.onRequestFailure(-1, null);
            }
            return;
        }

        String openId = thirdPartyInfo.getOpenId();
        String thirdAccessToken = MineDataBaseApi.getThirdAccessToken(openId);
        // With no stored token, the bind state query is used to obtain one, and its String result
        // is taken as the token.
        if (TextUtils.isEmpty(thirdAccessToken)) {
            AppLogger.warn(true, "kd5", "tryDeleteDeviceRequest local thirdAccessToken is empty");
            // 获取token
            ThirdPartyDeviceManager.queryThirdBindState(thirdPartyInfo, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int statusCode, Object result) {
                    AppLogger.info(true, "kd5", "onRequestSuccess statusCode = ", Integer.valueOf(statusCode));
                    if (result instanceof String) {
                        postDeleteDeviceRequest(thirdPartyInfo, applianceCode, repeatLength, callback,
                            (String) result);
                    } else {
                        AppLogger.info(true, "kd5", "doThirdRefreshAccessToken is fail!");
                        notifyRequestResult(callback, false, -1, null);
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, Object result) {
                    AppLogger.info(true, "kd5", "onRequestFailure statusCode = ", Integer.valueOf(statusCode));
                    notifyRequestResult(callback, false, -1, null);
                }
            });
        } else {
            postDeleteDeviceRequest(thirdPartyInfo, applianceCode, repeatLength, callback, thirdAccessToken);
        }
    }

    public static void postDeleteDeviceRequest(final ThirdPartyInfo thirdPartyInfo, String applianceCode,
        final int repeatLength, final NetworkRequestCallback callback, String accessTokenAfterRefresh) {
        // A new request id per attempt lets the response be matched to this post only.
        String requestId = UUID.randomUUID().toString();
        HashMap params = SharedHelpers.newSizedMap(6, "reqId", requestId);

        ThirdPartyInfoTable thirdPartyInfoTable = thirdPartyInfo.infoTable;
        // An info without a table signs and sends an empty client id.
        String clientId = thirdPartyInfoTable == null ? "" : thirdPartyInfoTable.getClientId();
        params.put("clientId", clientId);

        // The timestamp is local time formatted down to milliseconds as 17 digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String currentTs = dateFormat.format(new Date());
        params.put("stamp", currentTs);
        params.put("applianceCode", applianceCode);

        String secret;
        if (!CustCommUtil.isFeatureSupported("thirdDevice")) {
            AppLogger.info(true, "kd5", "current feature not support and return.");
            // With the feature off the secret is empty, but the request is still signed and sent.
            secret = "";
        } else {
            secret = IotHostManager.getInstance().isCommercialCloud()
                ? ThirdDeviceSecrets.commercialSecret : ThirdDeviceSecrets.testSecret;
        }
        // 按键名排序拼接 key=value&...，去掉末尾的 &
        StringBuilder builder = new StringBuilder(300);
        Set keySet = params.keySet();
        ArrayList<String> keys = new ArrayList<String>(keySet);
        Collections.sort(keys);
        for (String key : keys) {
            builder.append(key).append("=").append((String) params.get(key)).append("&");
        }
        // With the four keys sorted, the signed text is the path followed by
        // applianceCode=A&clientId=C&reqId=R&stamp=S and then the secret; sign is added to params
        // only after this, so it is not part of its own input.
        String sign = SecurityHelper.calculateSign("/v1/open/device/unbind"
            + (builder.length() > 0 ? builder.substring(0, builder.length() - 1) : null) + secret);
        params.put("sign", sign);
        // The host is picked by the same cloud check as the secret, and the request carries the
        // access token and a 10000 timeout.
        RestfulService.postWithToken(SharedHelpers.appendTwoStrings(new StringBuilder(),
            IotHostManager.getInstance().isCommercialCloud()
                ? DomainConfig.getInstance().getProperty("domain_ailife_smartmidea")
                : DomainConfig.getInstance().getProperty("domain_ailife_smartmidea_sit"),
            "/v1/open/device/unbind"), params, 10000, accessTokenAfterRefresh, new NetworkRequestCallback() {
                @Override
                public void onRequestSuccess(int result, Object response) {
                    AppLogger.info(true, "kd5", "tryDeleteDeviceRequest postThirdHttps onRequestSuccess statusCode=",
                        Integer.valueOf(result));
                    boolean valid = false;
                    // Success needs status 200 and a JSON body whose reqId equals this attempt's
                    // id; anything else counts as a failed attempt.
                    if (result == 200 && response instanceof String) {
                        String responseJson = (String) response;
                        if (!TextUtils.isEmpty(responseJson)) {
                            JSONObject jsonObject = CloudConfigManager.instance.parseJson(responseJson);
                            if (jsonObject != null && jsonObject.containsKey("reqId")) {
                                valid = TextUtils.equals(jsonObject.getString("reqId"), requestId);
                            }
                        }
                    }
                    if (valid) {
                        notifyRequestResult(callback, true, 0, null);
                        // A success also dispatches event 8002 with 0 and returns before the
                        // status-code event below.
                        HiCarCryptoUtils.dispatchLongEvent(8002L, 0L);
                        return;
                    } else if (repeatLength > 0) {
                        tryDeleteDeviceWithRetry(thirdPartyInfo, applianceCode, repeatLength - 1, callback);
                    } else {
                        notifyRequestResult(callback, false, -1, null);
                    }
                    // Every failed attempt, retried or final, dispatches event 8002 with the HTTP
                    // status.
                    HiCarCryptoUtils.dispatchLongEvent(8002L, (long) result);
                }

                @Override
                public void onRequestFailure(int result, Object response) {
                    AppLogger.info(true, "kd5", "tryDeleteDeviceRequest postThirdHttps onRequestFailure statusCode=",
                        Integer.valueOf(result));
                    // Transport failures retry the same way; the final failure passes the real
                    // status and response instead of -1.
                    if (repeatLength > 0) {
                        tryDeleteDeviceWithRetry(thirdPartyInfo, applianceCode, repeatLength - 1, callback);
                    } else {
                        notifyRequestResult(callback, false, result, response);

                    }
                    HiCarCryptoUtils.dispatchLongEvent(8002L, (long) result);
                }
            });
    }
}
