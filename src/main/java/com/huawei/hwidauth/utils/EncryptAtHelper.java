/*
 * Fetches a public key from the server and uses it to encrypt a stored JSON payload, then reports
 * the outcome to a callback. fetchGrsUrls stores the payload and callback in static fields, then
 * looks up two URLs through GrsApi on a new thread. requestResource posts a GetResourceRequest
 * asynchronously. handleRequestNet parses the reply, caches the public key in AuthCache and calls
 * encryptAt on the stored payload. Results, success or failure, go through sendResult to the
 * stored callback, so fetchGrsUrls has to set it first.
 */
package com.huawei.hwidauth.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.DeviceIdUtils;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.RestClient;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;
import com.huawei.hwidauth.api.EncryptResult;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.Status;
import com.huawei.hwidauth.request.GetResourceRequest;
import com.huawei.hwidauth.site.SiteDomainManager;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class EncryptAtHelper {
    /**
     * Static, so it holds whatever the latest fetchGrsUrls call stored. sendResult calls it for
     * every reported result.
     */
    public static ResultCallBack<EncryptResult> callback;
    /**
     * The payload that encryptAt serializes and encrypts once the public key has been cached.
     */
    public static JSONObject requestJson;

    public static void requestResource(final Context context, String domainUrl, String resourceUrl) {
        LogUtils.info("EncryptAtUtil", "executeGetResourceRequest==", true);
        // A site-specific domain, when configured, replaces the resource URL from GRS
        String siteDomainUrl = SiteDomainManager.getInstance().getDomainUrl(context, getSiteId(domainUrl));
        if (!siteDomainUrl.equals("https://")) {
            resourceUrl = siteDomainUrl;
        }
        LogUtils.info("EncryptAtUtil", "getResourceUrl=" + resourceUrl, false);
        // The resource URL becomes the client's base URL, and HttpService becomes a proxy whose
        // post call sends the request.
        HttpService httpService = new RestClient.Builder(context).baseUrl(resourceUrl).build().create(HttpService.class);
        final GetResourceRequest authRequest = new GetResourceRequest(context, "casLogin");
        try {
            // getBytes("UTF-8") can throw UnsupportedEncodingException, an IOException, which the
            // catch below turns into a failure result. enqueue returns at once, and one of the
            // callbacks runs later.
            httpService.post("/AccountServer/IUserInfoMng/getResource?", RequestBody.create(" text/html; charset=utf-8", authRequest.getRequestBody().getBytes("UTF-8"))).enqueue(new ResultCallback<ResponseBody>() {
                @Override
                public void onFailure(Throwable t) {
                    LogUtils.info("EncryptAtUtil", "onFailure", true);
                    // A transport failure sends code -1 with message "onFailure" and no encoded
                    // text.
                    EncryptAtHelper.notifyResult(-1, "onFailure", "");
                }

                @Override
                public void onResponse(Response<ResponseBody> response) {
                    EncryptAtHelper.processResponse(authRequest, response);
                }
            });
        } catch (IOException e) {
            LogUtils.info("EncryptAtUtil", "IOException", true);
            sendResult(-1, "IOException", "");
        }
    }

    /**
     * fetchResource, processResponse and notifyResult only forward to requestResource,
     * handleRequestNet and sendResult.
     */
    public static void fetchResource(Context context, String domainUrl, String resourceUrl) {
        requestResource(context, domainUrl, resourceUrl);
    }

    public static void processResponse(GetResourceRequest authRequest, Response response) {
        handleRequestNet(authRequest, response);
    }

    public static void fetchGrsUrls(final Context context, JSONObject output, ResultCallBack<EncryptResult> res) {
        // Both fields are set before the thread starts, so any result path on that thread finds
        // the callback.
        requestJson = output;
        callback = res;
        // The lookup runs off the caller's thread. Every branch of run ends in a failure result or
        // in a started request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> urlMap = GrsApi.synGetGrsUrls("com.huawei.cloud.hwid");
                    if (urlMap != null) {
                        String resourceUrl = urlMap.get("CASGetResourceUrl");
                        String domainUrl = urlMap.get("CASDomainUrl");
                        // Both URLs are needed: the domain URL supplies the site ID and the
                        // resource URL supplies the fallback base URL.
                        if (TextUtils.isEmpty(domainUrl) || TextUtils.isEmpty(resourceUrl)) {
                            LogUtils.error("EncryptAtUtil", "url is empty exit", true);
                            EncryptAtHelper.notifyResult(-1, "url is empty exit", "");
                            return;
                        }
                        LogUtils.info("EncryptAtUtil", "get domain url from grs success", true);
                        EncryptAtHelper.fetchResource(context, domainUrl, resourceUrl);
                        return;
                    }
                    LogUtils.error("EncryptAtUtil", "urlMap null", true);
                    EncryptAtHelper.notifyResult(-1, "urlMap null", "");
                } catch (NoClassDefFoundError e) {
                    LogUtils.error("EncryptAtUtil", "NoClassDefFoundError", true);
                    EncryptAtHelper.notifyResult(-1, "NoClassDefFoundError", "");
                }
            }
        }).start();
    }

    /**
     * With no cached public key a failure is sent; on a thrown exception other than the one caught,
     * no result is sent.
     */
    public static void encryptAt(String content) {
        String key = AuthCache.getPublicKey();
        if (!TextUtils.isEmpty(key) && key != null) {
            try {
                String encryptContent = DeviceIdUtils.encryptByPublicKeyString(content, key);
                // Base64 flag 0 (DEFAULT) decodes the encrypted text, and flag 2 (NO_WRAP) encodes
                // it again, so the sent string has no line breaks.
                sendResult(0, "encrypt at success", Base64.encodeToString(Base64.decode(encryptContent, 0), 2));
            } catch (ArrayIndexOutOfBoundsException e) {
                sendResult(-1, "encrypt at failed", "");
            }
        } else {
            sendResult(-1, "public key is empty", "");
        }
    }

    public static void notifyResult(int statusCode, String errMsg, String response) {
        sendResult(statusCode, errMsg, response);
    }

    public static void handleRequestNet(GetResourceRequest authRequest, Response<ResponseBody> response) {
        LogUtils.info("EncryptAtUtil", "handleRequestNet ==", true);
        int code = response.getCode();
        LogUtils.info("EncryptAtUtil", "code:" + code, true);
        // Non-200 codes, and a 200 with empty content, send a failure result.
        if (code == 200) {
            try {
                // The body bytes are decoded as UTF-8 and parsed by the request object. Reading or
                // parsing errors map to the IOException and XmlPullParserException results below.
                authRequest.parseResponse(new String(response.getBody().bytes(), "UTF-8"));
                String userInfoStr = authRequest.getResponseContent();
                if (!TextUtils.isEmpty(userInfoStr) && userInfoStr != null) {
                    // The content must be JSON with a "public-key" string. If it is missing,
                    // getString throws JSONException, and that becomes a failure. Otherwise the
                    // key is cached and the stored payload is encrypted with it.
                    AuthCache.setPublicKey(new JSONObject(userInfoStr).getString("public-key"));
                    encryptAt(requestJson.toString());
                } else {
                    sendResult(-1, "response content is empty", "");
                }
            } catch (IOException e) {
                LogUtils.info("EncryptAtUtil", "IOException" + e.getClass().getSimpleName(), false);
                sendResult(-1, "IOException", "");
            } catch (XmlPullParserException e2) {
                LogUtils.info("EncryptAtUtil", "XmlPullParserException" + e2.getClass().getSimpleName(), false);
                sendResult(-1, "XmlPullParserException", "");
            } catch (JSONException e3) {
                LogUtils.info("EncryptAtUtil", "JSONException" + e3.getClass().getSimpleName(), false);
                sendResult(-1, "JSONException", "");
            }
        } else {
            // For example, a 500 reply sends code -1 with message "response code 500".
            sendResult(-1, "response code " + code, "");
        }
    }

    /**
     * The status carries the code and message. Encoded text is attached only when the response is
     * non-empty, so every failure call here, which passes "", leaves it unset.
     */
    public static void sendResult(int statusCode, String errMsg, String response) {
        Status status = new Status(statusCode, errMsg);
        EncryptResult result = new EncryptResult(status);
        if (!TextUtils.isEmpty(response)) {
            result.setEnCode(response);
        }
        callback.onResult(result);
    }

    // Reads the siteID parameter of a ticket URL; 0 when missing, not positive or not a number
    public static int getSiteId(String domainUrl) {
        if (!domainUrl.contains("ticket") || !domainUrl.contains("siteID")) {
            return 0;
        }
        // Splits on "?" and "&", so a "siteID" key right after "?" is matched too.
        String[] siteIdentityStr = domainUrl.split("[?&]");
        try {
            for (String pair : siteIdentityStr) {
                String[] keyValue = pair.split("=");
                // The key match ignores case, but the contains check above does not. Only the
                // first matching key is read.
                if (keyValue[0].equalsIgnoreCase("siteID")) {
                    int siteId = Integer.parseInt(keyValue[1]);
                    if (siteId > 0) {
                        return siteId;
                    }
                    return 0;
                }
            }
            return 0;
        } catch (NumberFormatException exceptToken) {
            LogUtils.error("EncryptAtUtil", "NumberFormatException：" + exceptToken.getClass().getSimpleName(), true);
        }
        return 0;
    }
}
