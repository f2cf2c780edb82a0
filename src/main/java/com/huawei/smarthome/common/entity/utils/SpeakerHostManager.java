package com.huawei.smarthome.common.entity.utils;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Which speaker cloud the app talks to: 0 commercial, 1 test (develop), 2 mirror, kept in the
 * internal storage key "key_is_speaker_host_check" (the speaker cloud index the environment
 * settings pages save); and the base urls of that cloud.
 */
public class SpeakerHostManager {
    /**
     * internal storage key of the speaker cloud type
     */
    public static final String KEY_SPEAKER_URL_TYPE = "key_is_speaker_host_check";

    private static final SpeakerHostManager INSTANCE = new SpeakerHostManager();

    private SpeakerHostManager() {
    }

    public static SpeakerHostManager getInstance() {
        return INSTANCE;
    }

    /**
     * The speaker cloud in use.
     *
     * @return 0 commercial, 1 test, 2 mirror
     */
    public int getSpeakerUrlType() {
        String type = DataBaseApi.getInternalStorage(KEY_SPEAKER_URL_TYPE);
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        try {
            return Integer.parseInt(type.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Base url of the speaker cloud for the app.
     *
     * @return url such as https://host:8443
     */
    public String getSpeakerSdkUrl() {
        return SpeakerCloudHttp.getUrlSessionPre();
    }

    /**
     * Base url of the speaker cloud that devices are registered to; the same cloud as the app's.
     *
     * @return url such as https://host:8443
     */
    public String getSpeakerDeviceUrl() {
        return getSpeakerSdkUrl();
    }

    /**
     * Base url of the gray speaker cloud when one is set, else "".
     *
     * @return url or ""
     */
    public String getSpeakerSdkGrayUrl() {
        String domain = DataBaseApi.getInternalStorage(DataBaseApi.SPEAKER_GRAY_CLOUD_DOMAIN);
        if (TextUtils.isEmpty(domain)) {
            return "";
        }
        return SpeakerCloudHttp.HTTPS_PREFIX + domain + SpeakerCloudHttp.SERVICE_PORT;
    }

    public String getSpeakerDeviceGrayUrl() {
        return getSpeakerSdkGrayUrl();
    }
}
