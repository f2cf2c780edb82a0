/*
 * Helps build Vmall HTTP requests. It provides user agent text, query strings ending with the
 * public arguments, cookie text and stored preference strings, and it checks responses for errors.
 * It is a lazily built singleton using double-checked locking on LOCK.
 */
package cafebabe;

import android.content.Context;

import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;

import java.util.Map;
import android.text.TextUtils;

/**
 * vmall http网络请求辅助类
 *
 */
public class VmallRequestHelper {
    public static final Object LOCK = new Object();

    public static volatile VmallRequestHelper sInstance;

    public static VmallRequestHelper getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new VmallRequestHelper();
                }
            }
        }
        return sInstance;
    }

    public final String getUserAgent() {
        StringBuilder stringBuilder = new StringBuilder(50);
        // The text begins with a space, so the result is " VMall-SAPP/" followed by the version
        // offset.
        stringBuilder.append(" VMall-SAPP/");
        stringBuilder.append(VersionCodeUtils.getVersionOffset());
        return stringBuilder.toString();
    }

    public final String getStringPref(Context context, String spName) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // Gives an empty string when the key is not stored.
        return preferenceHelper.getString(spName, "");
    }

    /**
     * 获取出错消息信息。
     * 结果码不为200000且返回结果不成功时视为出错
     *
     * @param helper 请求辅助类实例
     * @param response 返回BaseResponse
     * @return 存在错误时的Throwable；没有错误时返回null
     */
    public static Throwable checkResponse(VmallRequestHelper helper, final BaseResponse response) {
        Throwable retThrowable = null;
        // A null response returns null, which means it is not reported as an error.
        if (response == null) {
            return retThrowable;
        }
        String resultCode = response.getResultCode();

        boolean isSuccess;
        // An empty or non-numeric code stays 0, so success then depends only on getIsSuccess.
        int code = 0;
        if (!TextUtils.isEmpty(resultCode)) {
            try {
                code = Integer.parseInt(resultCode);
            } catch (NumberFormatException e) {
                AppLogger.error(false, "ih6", new Object[]{"handleResult: NumberFormatException"});
            }
        }
        // Either condition is enough. "200000" passes even when the flag is false; "500" with the
        // flag false gives Throwable("500"); "abc" with the flag false gives Throwable("0").
        isSuccess = code == 200000 || response.getIsSuccess();

        if (!isSuccess) {
            retThrowable = new Throwable(String.valueOf(code));
        }
        return retThrowable;
    }

    public final String buildQueryString(Map<String, Object> args) {
        StringBuilder publicArgs = new StringBuilder();
        publicArgs.append("portal=5&version=").append(VersionCodeUtils.getVersionOffset());
        publicArgs.append("&lang=zh-CN&country=CN");

        String ret;
        if (args == null || args.isEmpty()) {
            ret = publicArgs.toString();
        } else {
            StringBuilder input = new StringBuilder();
            for (Map.Entry<String, Object> entry : args.entrySet()) {
                if (entry == null) {
                    continue;
                }
                // Each argument ends with "&", so the public arguments follow directly: {a=1, b=x}
                // gives "a=1&b=x&portal=5&version=…&lang=zh-CN&country=CN", in the map's iteration
                // order.
                input.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            ret = input.append(publicArgs.toString()).toString();
        }
        return ret;
    }

    public final String getStoredValue(Context context, String spName) {
        return getStringPref(context, spName);
    }

    /**
     * The query string of a request: the caller arguments, then the public ones.
     */
    public final String getBaseParams(Map<String, Object> args) {
        return buildQueryString(args);
    }

    /**
     * The public query arguments (portal, app version, language and country).
     */
    public final String getVersionParam() {
        return buildQueryString(null);
    }

    /**
     * The cookie text of the given values, "key=value" pairs joined by "; "; empty without values.
     */
    public final String getCookieParam(Map<String, Object> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : cookies.entrySet()) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            // Example: {sid=1, uid=2} gives "sid=1; uid=2", in the map's iteration order.
            builder.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return builder.toString();
    }
}
