package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

/**
 * Answer of the speaker cloud's stereo pair query: the code and body go to the speaker callback,
 * as SpeakerResponseHandler passes them (headers are not used, data is null).
 */
public final class StereoInfoResponseHandler implements HttpResponseListener {
    private final SpeakerCallback callback;

    public StereoInfoResponseHandler(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, null, response);
    }
}
