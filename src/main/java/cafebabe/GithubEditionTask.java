package cafebabe;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * The Github edition's extra config step after the device lists are loaded: the version of the
 * "network" feed rules (a config that only this edition downloads, see
 * DeviceListRefresher.isDownloadConfig) is read and the stored "network" feed rules brought to it,
 * as DownloadGlobalFeedTask does for the "global" rules.
 */
public class GithubEditionTask extends BaseTask2 {
    private static final String TAG = "ue4";

    @Override
    public void doRun() {
        AiLifeDeviceApi.getFeedsVersion("network", new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                JSONObject version = errorCode == 0 && data != null ? JsonUtil3.toJsonObject(data.toString()) : null;
                if (version == null || !version.containsKey("versionCode")) {
                    AppLogger.warn(true, TAG, "network feed version not read ", errorCode);
                    return;
                }
                FeedDbAccess.updateFeed("network", version.getString("versionCode"), false);
            }
        });
    }

    @Override
    public String getIdentify() {
        return "ue4_githubEditionConfig";
    }
}
