/*
 * Passes the result code and payload of a speaker's audio detail query straight to
 * PlayControlBottomManager.audioDetailsResponse, along with the metadata, the refresh flag and the
 * playing device id fixed when the callback was built. Success and failure are both decided by
 * that static method.
 */
package cafebabe;

import androidx.annotation.Nullable;

import org.json.JSONObject;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.ui.playcontrol.PlayControlBottomManager;

/**
 * Answer of the audio (programme) detail query for what a speaker plays: handed to
 * PlayControlBottomManager.audioDetailsResponse with the speaker's metadata.
 */
public class AudioDetailsCallback implements SpeakerCallback {
    public final JSONObject metadataJsonData;

    public final boolean isRefreshing;

    public final String currentPlayingDevId;

    public AudioDetailsCallback(JSONObject metadataJsonData, boolean isRefreshing, String currentPlayingDevId) {
        this.metadataJsonData = metadataJsonData;
        this.isRefreshing = isRefreshing;
        this.currentPlayingDevId = currentPlayingDevId;
    }

    @Override
    public void onResult(int resultCode, String msg, @Nullable Object obj) {
        // msg is not forwarded; only the code and the object reach the manager.
        PlayControlBottomManager.audioDetailsResponse(resultCode, obj, metadataJsonData, isRefreshing,
            currentPlayingDevId);
    }
}
