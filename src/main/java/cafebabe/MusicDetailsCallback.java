/*
 * Carries the speaker's metadata, the refresh flag and the playing device id from the detail
 * request to its answer. PlayControlBottomManager.musicDetailsResponse then gets them together
 * with the result code and body.
 */
package cafebabe;

import androidx.annotation.Nullable;

import org.json.JSONObject;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.ui.playcontrol.PlayControlBottomManager;

/**
 * Answer of the music detail query for the song a speaker plays: handed to
 * PlayControlBottomManager.musicDetailsResponse with the speaker's metadata.
 */
public class MusicDetailsCallback implements SpeakerCallback {
    public final JSONObject metadataJsonData;

    public final boolean isRefreshing;

    public final String currentPlayingDevId;

    public MusicDetailsCallback(JSONObject metadataJsonData, boolean isRefreshing, String currentPlayingDevId) {
        this.metadataJsonData = metadataJsonData;
        this.isRefreshing = isRefreshing;
        this.currentPlayingDevId = currentPlayingDevId;
    }

    @Override
    public void onResult(int resultCode, String msg, @Nullable Object obj) {
        // No result code is checked here; every answer, failures included, is forwarded with the
        // stored values.
        PlayControlBottomManager.musicDetailsResponse(resultCode, obj, metadataJsonData, isRefreshing,
            currentPlayingDevId);
    }
}
