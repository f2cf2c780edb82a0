package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Asks the IoT cloud about a smart speaker for the speaker control page: its current play data and
 * the first play of an empty play list. Answers go to the page's callback as code and body text.
 */
public class SpeakerDataFetcher {
    private static final String TAG = "SpeakerDataFetcher";

    private static final SpeakerDataFetcher INSTANCE = new SpeakerDataFetcher();

    private SpeakerDataFetcher() {
    }

    public static SpeakerDataFetcher getInstance() {
        return INSTANCE;
    }

    /**
     * Queries the speaker's play data kept by the IoT cloud.
     */
    public void getDataFromIotCloud(AiLifeDeviceEntity deviceEntity, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "getDataFromIotCloud");
        // endpoint not in the sources
        handleResponse(-1, "", callback);
    }

    /**
     * Asks the cloud to start playing on a speaker that has nothing queued.
     */
    public void requestFirstPlay(AiLifeDeviceEntity deviceEntity, BaseResultCallback callback) {
        AppLogger.info(true, TAG, "requestFirstPlay");
        // endpoint not in the sources
        handleResponse(-1, "", callback);
    }

    /**
     * Asks the cloud for the music the speaker plays: the play type, the user's token and the
     * album of the current track.
     */
    public void getMusicInfo(AiLifeDeviceEntity deviceEntity, int type, String token, String albumId,
        BaseResultCallback callback) {
        AppLogger.info(true, TAG, "getMusicInfo type = ", type);
        // endpoint not in the sources
        handleResponse(-1, "", callback);
    }

    /**
     * Hands the cloud's answer to the callback: code 0 with the body, or the error code.
     */
    public static void handleResponse(int errorCode, String body, BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.warn(true, TAG, "handleResponse callback is null");
            return;
        }
        AppLogger.info(true, TAG, "handleResponse errorCode = ", errorCode);
        if (errorCode == 0) {
            callback.onResult(0, "success", body);
        } else {
            callback.onResult(errorCode, "fail", body);
        }
    }
}
