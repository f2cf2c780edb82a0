package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads the version file of the global feed rules on the executor thread (as the white list check
 * starts its other config downloads) and brings the stored "global" feed rules to that version.
 */
public class DownloadGlobalFeedTask extends BaseTask2 {
    private static final String TAG = "DownloadGlobalFeedTask";

    public final String identify;

    public DownloadGlobalFeedTask(ConnectionModeManager manager, String identify) {
        this.identify = identify;
    }

    @Override
    public void doRun() {
        AiLifeDeviceApi.getFeedsVersion("global", new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                JSONObject version = errorCode == 0 && data != null ? JsonUtil3.toJsonObject(data.toString()) : null;
                if (version == null || !version.containsKey("versionCode")) {
                    AppLogger.warn(true, TAG, "global feed version not read ", errorCode);
                    return;
                }
                FeedDbAccess.updateFeed("global", version.getString("versionCode"), false);
            }
        });
    }

    @Override
    public String getIdentify() {
        return identify;
    }
}
