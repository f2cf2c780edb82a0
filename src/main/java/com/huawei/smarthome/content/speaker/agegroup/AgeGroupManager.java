/*
 * Reads the saved child age group from the speaker cloud and turns an age-group index into display
 * text. getAgeGroupSetting posts a request for the childAge key and passes the parsed index to a
 * callback, or 0 for any missing or unparsable reply. getStringArrays builds the display strings
 * once from the age_group string resource, fills their format placeholders from AGE_NUMBER and
 * AGE_END_NUMBER, and caches the result under LOCK. getAgeGroupSettingString looks an index up in
 * that cache and returns an empty string for index 0 or any index out of range.
 */
package com.huawei.smarthome.content.speaker.agegroup;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.BaseUtil;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 家庭成员年龄组设置
 */
public class AgeGroupManager {
    /** 标签 */
    public static final String TAG = AgeGroupManager.class.getSimpleName();
    public static final String CHILD_AGE = "childAge";
    public static final String AGE_ZERO_NUMBER = "";
    public static final int DEFAULT_AGE_INDEX = 0;
    public static final int AGE_END_NUMBER = 60;
    public static final int DEFAULT_AGE_NUMBER_INDEX = 1;
    public static final int INITIAL_CAPACITY_THREE = 3;
    /**
     * This is the keyNameArray value in the request body, so the cloud is asked only for the
     * childAge key that the reply is parsed for.
     */
    public static final String[] BODY_PARAM = {CHILD_AGE};
    
    /**
     * 在数组结尾添加60+
     */
    public static final int[][] AGE_NUMBER = {{0, 3}, {4, 6}, {7, 9}, {10, 12}, {13, 17}, {18, 34}, {35, 59}};
    
    public static final Object LOCK = new Object();
    
    /**
     * Read and written only inside LOCK. It stays null until a context with resources is
     * available, then is built once and reused.
     */
    public static volatile String[] sAgeString = null;
    
    /**
     * 获取保存的年龄组
     *
     * @param childCountCallback 回调函数
     */
    public static void getAgeGroupSetting(ICallback<Integer> childCountCallback) {
        Log.info(TAG, "getAgeGroupSetting");
        // Without a callback the request is skipped entirely, since the result would have nowhere
        // to go.
        if (childCountCallback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("keyNameArray", BODY_PARAM);
        Map<String, String> headParamsMap = new HashMap<>(INITIAL_CAPACITY_THREE);
        // Map with room for two entries that holds the HTTP method. The url entry added next is
        // the domain registered under GET_AGE_GROUP_URL.
        final Map<String, String> urlParamsMap = StringUtils2.createMap(2, "method", "POST");
        urlParamsMap.put("url", DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.GET_AGE_GROUP_URL.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParamsMap, bodyMap, new HashMap<>(INITIAL_CAPACITY_THREE),
            urlParamsMap, (code, message, body) -> {
                // A body that is not a string, or is empty, reports 0, the same value used when
                // parsing fails below, so the callback receives an index rather than an error.
                if (!(body instanceof String) || TextUtils.isEmpty((String) body)) {
                    childCountCallback.callback(0);
                    return;
                }
                String strBody = (String) body;
                int ageGroup = 0;
                try {
                    JSONObject json = JSON.parseObject(strBody);
                    // A reply such as {"childAge":"3"} yields 3. A missing key gives a null
                    // string, which parseInt rejects with NumberFormatException, leaving ageGroup
                    // at 0.
                    ageGroup = Integer.parseInt(json.getString(CHILD_AGE));
                } catch (NumberFormatException | JSONException e) {
                    Log.error(TAG, "parse int is error");
                }
                Log.info(TAG, "getAgeGroup", ageGroup);
                childCountCallback.callback(ageGroup);
        });
    }
    
    /**
     * 根据保存的年龄组下标，获得对应的文字描述
     *
     * @param ageGroupIndex 年龄组下标
     * @return 年龄组文字描述
     */
    public static String getAgeGroupSettingString(int ageGroupIndex) {
        Context context = BaseUtil.getAppContext();
        // Without a usable context the empty string is returned before getStringArrays is called.
        if (context == null || context.getResources() == null) {
            return AGE_ZERO_NUMBER;
        }
        String[] stringArrays = getStringArrays();
        // Index 0 maps to the empty first entry, and negative or too-large indexes also give the
        // empty string.
        if (ageGroupIndex >= 0 && ageGroupIndex < stringArrays.length) {
            return stringArrays[ageGroupIndex];
        }
        return AGE_ZERO_NUMBER;
    }
    
    /**
     * 获得根据年龄显示的有序映射集合
     *
     * @return 关联数据
     */
    public static String[] getStringArrays() {
        synchronized (LOCK) {
            // Once built, the cached array is returned without reading resources again.
            if (sAgeString != null) {
                return sAgeString;
            }
            Context context = BaseUtil.getAppContext();
            if (context == null || context.getResources() == null) {
                // The cache is still null here, so this method returns null when no context is
                // available.
                return sAgeString;
            }
            String[] stringArray = context.getResources().getStringArray(R.array.age_group);
            sAgeString = new String[stringArray.length];
            // Entry 0 is the empty string whatever the resource's first item is, and the loop
            // skips that index.
            sAgeString[DEFAULT_AGE_INDEX] = AGE_ZERO_NUMBER;
            for (int index = 0; index < stringArray.length; index++) {
                if (index == DEFAULT_AGE_INDEX) {
                    continue;
                }
                // The last entry is checked first, so it always takes AGE_END_NUMBER. For example,
                // a nine-item resource gives entries 1 to 7 from the pairs and entry 8 from 60.
                if (index == stringArray.length - 1) {
                    sAgeString[index] = String.format(Locale.ENGLISH, stringArray[index], AGE_END_NUMBER);
                } else if (index <= AGE_NUMBER.length) {
                    sAgeString[index] = String.format(Locale.ENGLISH, stringArray[index],
                        AGE_NUMBER[index - DEFAULT_AGE_NUMBER_INDEX][DEFAULT_AGE_INDEX],
                        AGE_NUMBER[index - DEFAULT_AGE_NUMBER_INDEX][DEFAULT_AGE_NUMBER_INDEX]);
                }
            }
            return sAgeString;
        }
    }
}
