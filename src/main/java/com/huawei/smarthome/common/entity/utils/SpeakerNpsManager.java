package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import cafebabe.Logger2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.utils.ProductUtils;

/**
 * NPS (satisfaction survey) state of the speaker account: after a smart speaker is added, the
 * user's "NpsControlList" entry is read from the speaker cloud and kept for the survey checks.
 */
public final class SpeakerNpsManager {
    private static final String TAG = "SpeakerNpsManager";

    private static volatile String npsControlList = "";

    private SpeakerNpsManager() {
    }

    /**
     * Reads the speaker account's NPS control entry when the added product is a smart speaker.
     *
     * @param productId product id of the device just added
     */
    public static void checkNpsStatus(String productId) {
        if (TextUtils.isEmpty(productId) || !ProductUtils.isSmartSpeaker(productId)) {
            return;
        }
        SpeakerCloudHttp.findUserInfo((code, headers, body) -> {
            if (code != 200 || TextUtils.isEmpty(body)) {
                Logger2.warn(true, TAG, "find user info failed ", code);
                return;
            }
            try {
                JSONObject object = JSON.parseObject(body);
                String value = object == null ? null : object.getString("NpsControlList");
                npsControlList = value == null ? "" : value;
            } catch (JSONException exception) {
                Logger2.warn(true, TAG, "user info parse error");
            }
        });
    }

    /**
     * The NPS control entry last read, empty when none was.
     */
    public static String getNpsControlList() {
        return npsControlList;
    }
}
