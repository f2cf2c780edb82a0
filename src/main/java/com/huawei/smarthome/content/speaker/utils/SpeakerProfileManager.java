/*
 * Caches speaker profile entities per product id and fetches missing ones asynchronously.
 * getSpeakerProfile returns the cached entry or null, and on a miss starts a request through the
 * AiLife proxy. The request callback parses the JSON, stores the result in the shared static map,
 * and can post GET_SPEAKER_PROFILE_SUCCESS so callers know to look again. A failing result code or
 * an unparseable profile leaves the map unchanged, so the next lookup requests again.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.SpeakerProfileEntity;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求speakerProfile工具类
 *
 */
public class SpeakerProfileManager {
    /**
     * 请求speakerProfile配置成功
     */
    public static final String GET_SPEAKER_PROFILE_SUCCESS = "get_speaker_profile_SUCCESS";
    public static final String TAG = "SpeakerProfileManager";

    public static final int DEFAULT_CAPACITY = 1;
    /**
     * 存储配置文件实例
     */
    public static Map<String, SpeakerProfileEntity> sSpeakerProfileConfigMap = new ConcurrentHashMap<>(
        DEFAULT_CAPACITY);

    /**
     * 获取speakerProfile实体
     *
     * @param deviceEntity 设备信息实体
     * @return SpeakerProfileEntity
     */
    public static SpeakerProfileEntity getSpeakerProfile(DeviceInfoEntity deviceEntity) {
        if (deviceEntity == null) {
            return null;
        }
        String prodId = deviceEntity.getProdId();
        return getSpeakerProfile(prodId);
    }

    /**
     * 请求deviceProfile
     *
     * @param deviceEntity 设备信息实体
     */
    public static void requestDeviceProfile(DeviceInfoEntity deviceEntity, boolean needToPublish) {
        if (deviceEntity == null) {
            Log.warn(true, TAG, "requestDeviceProfile: deviceEntity == null");
            return;
        }
        String prodId = deviceEntity.getProdId();
        requestDeviceProfile(prodId, needToPublish);
    }

    /**
     * 获取speakerProfile实体
     *
     * @param prodId 产品id
     * @return SpeakerProfileEntity
     */
    public static SpeakerProfileEntity getSpeakerProfile(String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            return null;
        }
        SpeakerProfileEntity speakerProfileEntity = null;
        // A miss returns null at once and the profile arrives later. Each lookup made before the
        // response arrives sends another request.
        if (sSpeakerProfileConfigMap.containsKey(prodId)) {
            speakerProfileEntity = sSpeakerProfileConfigMap.get(prodId);
        } else {
            // Always publishes, so callers waiting on a miss get the success event.
            requestDeviceProfile(prodId, true);
        }
        return speakerProfileEntity;
    }

    /**
     * 请求deviceProfile
     *
     * @param prodId 产品id
     */
    public static void requestDeviceProfile(String prodId, boolean needToPublish) {
        Log.info(true, TAG, "requestDeviceProfile");
        AiLifeProxy proxy = AiLifeProxyUtil.getAiLifeProxy();
        if (proxy == null) {
            Log.warn(true, TAG, "requestDeviceProfile proxy is null");
            return;
        }
        proxy.getDeviceProfile(prodId, new BaseCallback<String>() {
            @Override
            public void onResult(int resultCode, String message, String profile) {
                Log.info(true, TAG, "getDeviceProfile: code = ", resultCode);
                // Only result code 0 is handled; any other code is just logged.
                if (resultCode == 0) {
                    SpeakerProfileEntity speakerProfileEntity = FastJsonUtils.parseObject(
                        profile, SpeakerProfileEntity.class);
                    if (speakerProfileEntity == null) {
                        Log.warn(TAG, "getDeviceProfile: speakerProfileEntity = null");
                        return;
                    }
                    // A later successful response for the same product id overwrites the earlier
                    // entry.
                    sSpeakerProfileConfigMap.put(prodId, speakerProfileEntity);
                    if (needToPublish) {
                        SharedHelpers.postNewEvent(GET_SPEAKER_PROFILE_SUCCESS);
                    }
                }
            }
        });
    }
}
