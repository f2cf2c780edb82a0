/*
 * Static helpers for device-string masking, exception text, runtime permission checks, SSL socket
 * hardening and turning org.json trees into plain Java collections. Two public static boolean
 * flags hold process-wide UI state; they are plain fields with setters and getters, and callers
 * can also read or write them directly. toList and toMap call each other recursively, so a nested
 * JSONArray becomes a List and a nested JSONObject becomes a Map. toJson delegates to
 * JsonUtil.toJson and turns any JSONException into an empty string.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 *
 */
public class Util {
    /**
     * Starting capacity for the list and map built in toList and toMap; both grow as elements are
     * added.
     */
    public static final int COLLECTION_INITIAL_CAPACITY = 1;

    /**
     * Starting capacity of the filtered cipher-suite list in setEnableSafeCipherSuites.
     */
    public static final int ARRAY_LIST_DEFAULT_CAPACITY = 16;

    public static final String TAG = Util.class.getSimpleName();

    public static final int STRING_BUILDER_INITIAL_CAPACITY = 128;

    /**
     * setEnableSafeCipherSuites enables only these protocols, replacing whatever the socket had
     * enabled before.
     */
    public static final String[] TLS_ARRAYS = new String[] {"TLSv1.2"};

    /**
     * 设备信息截取 开始字符串
     */
    public static final String FORMAT_STR_STAR = "***";

    /**
     * 长度为2
     */
    public static final int FORMAT_STR_TWO = 2;

    /**
     * 长度为3
     */
    public static final int FORMAT_STR_THREE = 3;

    /**
     * 长度为5
     */
    public static final int FORMAT_STR_FIVE = 5;

    /**
     * 长度为6
     */
    public static final int FORMAT_STR_SIX = 6;

    /**
     * 长度为7
     */
    public static final int FORMAT_STR_SEVEN = 7;

    /**
     * 长度为12
     */
    public static final int FORMAT_STR_TWELVE = 12;

    /**
     * 长度为15
     */
    public static final int FORMAT_STR_FIFTEEN = 15;

    /**
     * 解绑设备后返回大屏标志位
     */
    public static boolean isBackToHome = false;

    /**
     * 是否可以跳协议页面标志位
     */
    public static boolean isForAgreedUserProtocol = false;

    /**
     * SSL白名单
     * 包括TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256，TLS_DHE_RSA_WITH_AES_128_GCM_SHA256，
     * TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA384，TLS_DHE_RSA_WITH_AES_128_GCM_SHA384，
     * TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA256，TLS_DHE_RSA_WITH_AES_256_GCM_SHA256，
     * TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384，TLS_DHE_RSA_WITH_AES_256_GCM_SHA384
     */
    public static final List<String> SSL_TRUST_LIST_ARRAYS = Collections.unmodifiableList(Arrays.asList(
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA384", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_256_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384"));

    /**
     * 对一些设备信息如 设备名称、mac等进行截取后用***号拼接
     * 例如
     * 12345678902 显示 ***902
     * 12345678901234567890 显示 ***4567890
     * ewewewe 显示***ewe
     *
     * @param input input
     * @return String
     */
    public static String formatStringByStar(String input) {
        // Null and empty input both give "", not "***".
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        // Checks run in ascending order, so each branch covers one length range: 1–2 chars give
        // "***", 3–5 keep the last 2, 6–11 the last 3, 12–14 the last 5, and 15 or more the last
        // 7. For example, "abcd" (length 4) gives "***cd", and "ewewewe" (length 7) gives
        // "***ewe".
        if (input.length() < FORMAT_STR_THREE) {
            return FORMAT_STR_STAR;
        }
        if (input.length() < FORMAT_STR_SIX) {
            return FORMAT_STR_STAR + input.substring(input.length() - FORMAT_STR_TWO);
        }
        if (input.length() < FORMAT_STR_TWELVE) {
            return FORMAT_STR_STAR + input.substring(input.length() - FORMAT_STR_THREE);
        }
        if (input.length() < FORMAT_STR_FIFTEEN) {
            return FORMAT_STR_STAR + input.substring(input.length() - FORMAT_STR_FIVE);
        }
        return FORMAT_STR_STAR + input.substring(input.length() - FORMAT_STR_SEVEN);
    }

    /**
     * 获取异常信息
     *
     * @param throwable 异常信息
     * @return String
     */
    public static String getMsg(@NonNull Throwable throwable) {
        // toString yields the class name and message; the frames follow on the next line.
        String msg = throwable.toString();
        msg += System.lineSeparator() + getStackInfo(throwable.getStackTrace());
        return msg;
    }

    /**
     * 获得堆栈信息
     *
     * @param stackTrace 堆栈信息
     * @return String
     */
    public static String getStackInfo(StackTraceElement[] stackTrace) {
        // With a null or empty trace this returns "", so getMsg then ends with a bare line
        // separator.
        if (stackTrace == null || stackTrace.length < 1) {
            return "";
        }

        StringBuilder stackTraceInfo = new StringBuilder(STRING_BUILDER_INITIAL_CAPACITY);

        // Null frames are skipped, and every frame is followed by a line separator, so a non-empty
        // result ends with one.
        for (StackTraceElement traceElement : stackTrace) {
            if (traceElement == null) {
                continue;
            }
            stackTraceInfo.append(traceElement.toString());
            stackTraceInfo.append(System.lineSeparator());
        }
        return stackTraceInfo.toString();
    }

    /**
     * 获得解绑设备后返回大屏标志位
     *
     * @return boolean
     */
    public static boolean isBackToHome() {
        return isBackToHome;
    }

    /**
     * 检查当前字符串是否仅包含汉字、英文、数字
     *
     * @param cs 输入字符串
     * @return 输入字符串是否仅包含汉字、英文、数字
     */
    public static boolean isChineseEnglishOrNum(String cs) {
        if (TextUtils.isEmpty(cs)) {
            return false;
        }
        // The whole string must consist of ASCII letters, digits or characters in U+4E00–U+9FA5,
        // so spaces, punctuation and other scripts make it false.
        return cs.matches("^[a-z0-9A-Z\u4e00-\u9fa5]+$");
    }

    /**
     * 获得是否可以跳协议页面标志位
     *
     * @return boolean
     */
    public static boolean isForAgreedUserProtocol() {
        return isForAgreedUserProtocol;
    }

    /**
     * 检查权限是否被授予
     *
     * @param permission 需检测权限名称
     * @param context 上下文对象
     * @return true 权限已被授权，
     * false 权限未被授权
     */
    public static boolean isSelfPermissionGranted(String permission, Context context) {
        // A missing permission name or context is reported as granted rather than as denied.
        if (TextUtils.isEmpty(permission) || context == null) {
            return true;
        }
        // targetSdk stays 0 if the package lookup fails. It is then replaced with O (26), which
        // routes the check through ContextCompat.
        int targetSdk = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdk = packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.info(TAG, "isSelfPermissionGranted error");
        }

        if (targetSdk == 0) {
            targetSdk = Build.VERSION_CODES.O;
        }

        boolean result = true;
        // On devices below M (23) the method returns true without checking, because result keeps
        // its initial value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // targetSdk大于等于23直接用checkPermission方法
            if (targetSdk >= Build.VERSION_CODES.M) {
                // For apps targeting 23 or higher, a plain permission check against
                // PERMISSION_GRANTED decides the result.
                final int permissionResult = ContextCompat.checkSelfPermission(context, permission);
                result = permissionResult == PackageManager.PERMISSION_GRANTED;
                Log.info(TAG, "result.1:", result);
            } else {
                // For apps targeting below 23, PermissionChecker also consults app-op state, which
                // is where a user's revocation shows up for such apps.
                final int permissionResult = PermissionChecker.checkSelfPermission(context, permission);
                result = permissionResult == PermissionChecker.PERMISSION_GRANTED;
                Log.info(TAG, "result.2:", result);
            }
        }
        Log.info(TAG, "result:", result);
        return result;
    }

    /**
     * 将传入的obj转换为JSONObject
     *
     * @param obj object
     * @return JSONObject
     */
    public static JSONObject objToJsonObj(Object obj) {
        // Returns null for null input, for a string that is not a JSON object and for any type
        // other than String or JSONObject. A JSONObject argument is returned as the same instance.
        JSONObject jsonObject = null;
        if (obj != null) {
            if (obj instanceof String) {
                try {
                    jsonObject = new JSONObject((String) obj);
                } catch (JSONException e) {
                    Log.error(TAG, "json error");
                }
            } else if (obj instanceof JSONObject) {
                jsonObject = (JSONObject) obj;
            } else {
                Log.error(TAG, "objToJsonObj", "obj unknown");
            }
        }
        return jsonObject;
    }

    /**
     * 将传入的值乘以屏幕密度
     *
     * @param context 上下文对象
     * @param pxValue 传入值
     * @return 乘以屏幕密度后的整数值；context为空时返回传入值的整数部分
     */
    public static int pxToDip(Context context, float pxValue) {
        // Despite the name, the value is multiplied by the display density, and the cast truncates
        // toward zero. For example, 10 with density 2.75 gives 27.5, returned as 27. With a null
        // context the value is only truncated.
        float value = pxValue;
        if (context == null) {
            Log.warn(TAG, "px to dip context error");
        } else {
            final float scale = context.getResources().getDisplayMetrics().density;
            value = pxValue * scale;
        }
        return (int) value;
    }

    /**
     * 设置解绑设备后返回大屏标志位
     *
     * @param isBackToHome 是否是解绑后返回大屏标记位
     */
    public static void setBackToHome(boolean isBackToHome) {
        Util.isBackToHome = isBackToHome;
    }

    /**
     * 安全的加密套件扫描
     * @param socket socket
     * @return socket
     */
    public static Socket setEnableSafeCipherSuites(Socket socket) {
        Log.info(TAG, "enter setEnableSafeCipherSuites");
        // A null socket returns null, and a non-SSL socket is returned unchanged.
        if (socket == null) {
            return null;
        }
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            final String[] cipherSuites = sslSocket.getEnabledCipherSuites();
            // When nothing is enabled, the socket is returned without touching its protocols
            // either.
            if (cipherSuites == null || cipherSuites.length == 0) {
                Log.info(TAG, "Current enabled cipherSuites is invalid!");
                return sslSocket;
            }
            List<String> cipherSuitesTemp = new ArrayList<>(ARRAY_LIST_DEFAULT_CAPACITY);
            for (String cipherSuite : cipherSuites) {
                // Upper-casing with Locale.ENGLISH keeps the list comparison independent of the
                // device locale, while the suite is added in its original spelling. If no enabled
                // suite is on the list, an empty array is set.
                final String cipherSuiteTemp = cipherSuite.toUpperCase(Locale.ENGLISH);
                if (SSL_TRUST_LIST_ARRAYS.contains(cipherSuiteTemp)) {
                    Log.info(TAG, "cipherSuiteTemp contains", cipherSuiteTemp);
                    cipherSuitesTemp.add(cipherSuite);
                }
            }
            // Suites are narrowed first, then the protocols are limited to TLS_ARRAYS; the same
            // socket object is returned.
            sslSocket.setEnabledCipherSuites(cipherSuitesTemp.toArray(new String[0]));
            sslSocket.setEnabledProtocols(TLS_ARRAYS);
            Log.info(TAG, "end");
            return sslSocket;
        } else {
            Log.info(TAG, "socket is not instanceof SSLSocket");
        }
        return socket;
    }

    /**
     * 设置是否可以跳协议页面标志位
     *
     * @param isForAgreedUserProtocol 是否可以跳协议页面标记位
     */
    public static void setForAgreedUserProtocol(boolean isForAgreedUserProtocol) {
        Util.isForAgreedUserProtocol = isForAgreedUserProtocol;
    }

    /**
     * 转json
     *
     * @param obj obj
     * @return String
     */
    public static String toJson(Object obj) {
        // Both null input and a failed conversion return an empty string, so the result never
        // carries the text "null".
        if (obj == null) {
            return "";
        }
        String string = "";
        try {
            string = JsonUtil.toJson(obj);
        } catch (JSONException e) {
            Log.error(TAG, "parse src failed");
        }
        return string;
    }

    /**
     * 将JSONArray对象转换为list集合
     *
     * @param jsonArray jsonArray对象
     * @return list集合
     * @throws JSONException json处理异常
     */
    public static List<Object> toList(JSONArray jsonArray) throws JSONException {
        // Each element is converted recursively. Scalars, including JSONObject.NULL, are stored as
        // they are.
        List<Object> list = new ArrayList<Object>(COLLECTION_INITIAL_CAPACITY);

        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else {
                // This log fires for every scalar element, such as strings and numbers, not only
                // for unusual types; the value is still added.
                Log.error(TAG, "toList obj unknown");
            }
            list.add(value);
        }
        return list;
    }

    /**
     * 将JSONObject对象转换为map集合
     *
     * @param jsonObject json对象
     * @return map集合
     * @throws JSONException json处理异常
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        // A null object gives an empty map, whereas toList has no null check.
        if (jsonObject == null) {
            return new HashMap<>(0);
        }
        Map<String, Object> map = new HashMap<String, Object>(COLLECTION_INITIAL_CAPACITY);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys come from the object's own iterator, so each get finds its entry; nested values
            // recurse through toList and toMap to any depth.
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else {
                // As in toList, every scalar value is logged here and then stored unchanged.
                Log.error(TAG, "toMap obj unknown");
            }
            map.put(key, value);
        }
        return map;
    }
}
