/*
 * Resolves base URLs for operation-cloud endpoints and passes requests to RequestUtil with an
 * okhttp3 Callback. get and post prefix every path with getUrl(), which picks a test or commercial
 * domain from a stored flag on each call. The content helpers look up an endpoint path in
 * DomainManagerUtils and pass it to get, so the final URL is base + endpoint path + caller path.
 * getDeviceCommand and getStaticRes use different bases: the IoT cloud root path, and a decrypted
 * static-resource URL with a configured fallback. isSuccess interprets an IotResultBean's result
 * code.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.bean.IotResultBean;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.RequestUtil;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;

import java.util.Map;

import okhttp3.Callback;
import java.util.Objects;

public class ContentOperationCloud {
    public static final String TAG = ContentOperationCloud.class.getSimpleName();

    public static final String VERSION = "version";

    public static final String APPLICATION_JSON = "application/json";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_GET = "GET";

    public static final String STATIC_RES = "STATIC_RES";

    public static final String CODE_SUCCESS = "000000";

    /**
     * Takes the encoded STATIC_RES value, decrypts it with the static cipher codec and converts
     * the bytes to a string. If decryption throws ServiceException or gives an empty string, the
     * after-sale domain from DomainConfig is used instead.
     */
    public static String getStaticUrl() {
        String url = null;
        try {
            String code = DomainManagerUtils.getInstance().getCommonData(STATIC_RES);
            byte[] decryptData = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(code);
            url = ByteUtils.getString(decryptData);
        } catch (ServiceException e) {
            Log.error(TAG, "get static url error");
        }
        if (ObjectUtils.isEmpty(url)) {
            Log.warn(TAG, "getStaticUrl url is empty");
            url = DomainConfig.getInstance().
                    getProperty("domain_ailife_aftersale");
        }
        return url;
    }

    /**
     * Only the stored value "1" selects the test domain; any other value, including null, selects
     * the commercial one. An empty result is logged but still returned.
     */
    public static String getUrl() {
        String baseUrl;
        if (TextUtils.equals(DataBaseApi.getInternalStorage("key_is_operation_host_check"), "1")) {
            baseUrl = DomainConfig.getInstance().getProperty("domain_speakerplugin_op_test");
        } else {
            baseUrl = DomainConfig.getInstance().getProperty("domain_speakerplugin_op_commercial");
        }
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "getURL url is empty");
        }
        return baseUrl;
    }

    /**
     * get 异步请求
     *
     * @param url  url
     * @param data data
     * @param call 回调
     */
    public static void get(String url, Map<String, Object> data, Callback call) {
        // getUrl() is read on every request, so changing the host flag affects the next call
        // without a restart.
        RequestUtil.sendRequest(getUrl() + url, data, call);
    }

    /**
     * post 异步请求
     *
     * @param url  url
     * @param data data
     * @param heads headers
     * @param call 回调
     */
    public static void post(String url, Map<String, Object> data, Map<String, Object> heads,
                            Callback call) {
        // Uses the same base as get; the headers map is handed to RequestUtil along with the data.
        RequestUtil.sendPostRequest(getUrl() + url, data, heads, call);
    }

    /**
     * 音乐首页
     *
     * @param url  url
     * @param data data
     * @param call 回调
     */
    public static void getMusicHomePage(String url, Map<String, Object> data, Callback call) {
        DomainManagerUtils instance = DomainManagerUtils.getInstance();
        String musicHomePage = instance.getDomain(DomainKeyEnum.URL_MUSIC_HOME_PAGE.name());
        // The endpoint path is added here and get prepends the base. For example, base "B",
        // endpoint "/m" and url "?p=1" give "B/m?p=1".
        String baseUrlJava = musicHomePage + url;
        get(baseUrlJava, data, call);
    }

    /**
     * 动态音频/栏目
     *
     * @param url  url
     * @param data data
     * @param call 回调
     */
    public static void getAudioAndChild(String url, Map<String, Object> data, Callback call) {
        DomainManagerUtils instance = DomainManagerUtils.getInstance();
        String audio = instance.getDomain(DomainKeyEnum.URL_AUDIO.name());
        // Builds the URL the same way as the music home page, with the audio endpoint path.
        String baseUrlJava = audio + url;
        get(baseUrlJava, data, call);
    }

    /**
     * banner数据
     *
     * @param url  url
     * @param data data
     * @param call 回调
     */
    public static void getBanner(String url, Map<String, Object> data, Callback call) {
        DomainManagerUtils instance = DomainManagerUtils.getInstance();
        String banner = instance.getDomain(DomainKeyEnum.URL_BANNER.name());
        // Same layout, with the banner endpoint path between the base and the caller's path.
        String baseUrlJava = banner + url;
        get(baseUrlJava, data, call);
    }

    /**
     * 云端请求配置项
     *
     * @param lastModifyTime 最后修改时间
     * @param data           data
     * @param call           回调
     */
    public static void getConfig(String lastModifyTime, Map<String, Object> data, Callback call) {
        StringBuilder url = new StringBuilder();
        // lastModifyTime goes into the query string exactly as given, between fixed dictID and
        // appid parameters.
        url.append("?dictID=aispkAppCfg&lastModifyTime=");
        url.append(lastModifyTime);
        url.append("&fetchSubItem=yes&appid=com.huawei.smartspeaker");
        DomainManagerUtils instance = DomainManagerUtils.getInstance();
        String config = instance.getDomain(DomainKeyEnum.URL_CONFIG.name());
        // The config endpoint path is followed by the built query, and get then prepends the
        // operation base.
        String baseUrlJava = config + url.toString();
        get(baseUrlJava, data, call);
    }

    /**
     * 设备操作
     *
     * @param call 回调
     */
    public static void getDeviceCommand(Callback call) {
        StringBuilder baseUrl = new StringBuilder();
        String cloudUrlRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        // An empty root path is only logged. StringBuilder.append(null) adds the text "null", so a
        // null root would still reach the URL.
        if (ObjectUtils.isEmpty(cloudUrlRootPath)) {
            Log.warn(TAG, "getDeviceCommand baseUrl is empty");
        }
        baseUrl.append(cloudUrlRootPath);
        DomainManagerUtils instance = DomainManagerUtils.getInstance();
        String device = instance.getDomain(DomainKeyEnum.URL_DEVICE.name());
        baseUrl.append(device);
        String commandStr = baseUrl.toString();
        // The string is empty only when both the root path and the device path are empty; the
        // request is sent with null data.
        if (!TextUtils.isEmpty(commandStr)) {
            RequestUtil.sendRequest(commandStr, null, call);
        } else {
            Log.warn(TAG, "url is null");
        }
    }

    /**
     * static资源
     *
     * @param url  url
     * @param data data
     * @param call 回调
     */
    public static void getStaticRes(String url, Map<String, Object> data, Callback call) {
        if (ObjectUtils.isEmpty(getStaticUrl())) {
            Log.warn(TAG, "getStaticRes baseUrl is null");
            return;
        }
        // getStaticUrl() runs again here, so the static address is decrypted a second time for the
        // actual URL.
        String baseUrlJava = getStaticUrl() + url;
        RequestUtil.sendRequest(baseUrlJava, data, call);
    }

    /**
     * 服务器接口是否请求成功
     *
     * @param response 响应
     * @return 是否成功
     */
    public static boolean isSuccess(IotResultBean response) {
        if (response == null) {
            return false;
        }
        String resultCode = response.getResultCode();
        // Objects.equals lets a null result code count as failure; only exactly "000000" is
        // success.
        return (Objects.equals(resultCode, CODE_SUCCESS));
    }
}
