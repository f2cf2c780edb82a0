/*
 * Pulls csrf_param and csrf_token out of a response body that is a JSON object or a JSON array,
 * and stores both in CsrfHolder only when neither is empty. For an array, a CsrfData step carries
 * the values found so far from one element to the next, so later elements override earlier ones
 * key by key. A JSONException is logged and leaves CsrfHolder unchanged, because the store happens
 * only after parsing finishes.
 */
package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import cafebabe.CsrfHolder;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.lib.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录homedevice用到的变量
 *
 */
public class HomeDeviceUtil {
    /**
     * 字符串：csrf_param
     */
    public static final String JSON_CSRF_PARAM = "csrf_param";
    /**
     * 字符串：csrf_token
     */

    public static final String JSON_CSRF_TOKEN = "csrf_token";
    /**
     * 字符串：获取时的前缀
     */

    public static final String JSON_PREFIX = "while(1); /*";
    /**
     * 字符串：获取时的后缀
     */
    public static final String JSON_SUBFIX = "*/";
    /**
     * json替换数组的起始index
     */
    public static final int START_INDEX = 0;
    /**
     * json 替换数组的索引，list中只有一个元素
     */
    public static final int LIMIT_INDEX = 0;
    /**
     * 用来刷新homedevice login密钥参数
     */
    public static final String JSON_ACTION_UPDATE = "update";
    /**
     * 空值
     */
    public static final String EMPTY_VALUE = "";
    /**
     * 定义HomeDeviceUtil的日志标签
     */
    public static final String TAG = HomeDeviceUtil.class.getSimpleName();

    /**
     * 从响应字符串中获取密钥参数.
     * 用于家居设备
     *
     * @param response 需要转换的字符串
     */
    public static void updateCsrf(String response) {
        // A null or empty response returns at once and leaves the stored pair as it was.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            String csrfParam = EMPTY_VALUE;
            String csrfToken = EMPTY_VALUE;
            if (JsonParser.getJsonType(response) == JsonParser.JsonType.JSON_TYPE_ARRAY) {
                JSONArray responseArray = new JSONArray(response);
                for (int i = START_INDEX; i < responseArray.length(); i++) {
                    // Example: [{"csrf_param":"a"},{"csrf_token":"b"},{"csrf_param":"c"}] ends
                    // with param "c" and token "b"; elements that aren't objects are skipped.
                    CsrfData data = new CsrfData(csrfParam, csrfToken, responseArray, i).invoke();
                    csrfParam = data.getCsrfParam();
                    csrfToken = data.getCsrfToken();
                }
            } else if (JsonParser.getJsonType(response) == JsonParser.JsonType.JSON_TYPE_OBJECT) {
                JSONObject responseObject = new JSONObject(response);
                // The has() checks keep a missing key at the empty default, since getString would
                // throw JSONException for an absent key.
                if (responseObject.has(JSON_CSRF_PARAM)) {
                    csrfParam = responseObject.getString(JSON_CSRF_PARAM);
                }
                if (responseObject.has(JSON_CSRF_TOKEN)) {
                    csrfToken = responseObject.getString(JSON_CSRF_TOKEN);
                }
            } else {
                // Any other JSON type, such as a bare string or unparsable text, leaves the holder
                // untouched.
                return;
            }
            // Both values must be present, so a response carrying only one keeps the previous pair
            // rather than storing a mismatched half.
            if (!TextUtils.isEmpty(csrfParam) && !TextUtils.isEmpty(csrfToken)) {
                CsrfHolder.csrfParam = csrfParam;
                CsrfHolder.csrfToken = csrfToken;
            }
        } catch (JSONException exception) {
            AppLogger.error(true, TAG, "JSONException");
        }
    }

    /**
     * Carries the running param and token through one array element; invoke() returns the same
     * instance with any values found merged in.
     */
    public static class CsrfData {
        public int mIndex;

        public JSONArray mResponseArray;

        public String mCsrfParam;

        public String mCsrfToken;

        private CsrfData(String csrfParam, String csrfToken, JSONArray responseArray, int index) {
            this.mCsrfParam = csrfParam;
            this.mCsrfToken = csrfToken;
            this.mResponseArray = responseArray;
            this.mIndex = index;
        }

        public String getCsrfParam() {
            return mCsrfParam;
        }

        public String getCsrfToken() {
            return mCsrfToken;
        }

        /**
         * An out-of-range index or a null array returns the carried values unchanged.
         */
        public CsrfData invoke() throws JSONException {
            if (mResponseArray != null && mIndex >= START_INDEX
                && mIndex < mResponseArray.length()) {
                if (mResponseArray.get(mIndex) instanceof JSONObject) {
                    JSONObject tempObject = (JSONObject) mResponseArray.get(mIndex);
                    if (tempObject.has(HomeDeviceUtil.JSON_CSRF_PARAM)) {
                        mCsrfParam = tempObject.getString(HomeDeviceUtil.JSON_CSRF_PARAM);
                    }
                    if (tempObject.has(HomeDeviceUtil.JSON_CSRF_TOKEN)) {
                        mCsrfToken = tempObject.getString(HomeDeviceUtil.JSON_CSRF_TOKEN);
                    }
                }
            }
            return this;
        }
    }
}
