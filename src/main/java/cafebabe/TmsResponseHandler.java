package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

/**
 * Answer of the TMS (terms) agreement service of the speaker cloud: the code and body go to the
 * speaker callback, as SpeakerResponseHandler passes them (headers are not used, data is null).
 */
public final class TmsResponseHandler implements HttpResponseListener {
    private final SpeakerCallback callback;

    public TmsResponseHandler(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, null, response);
    }
}
