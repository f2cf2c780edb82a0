package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

/**
 * Answer of a speaker cloud request sent with the locally cached speaker device id: the code and
 * body go to the speaker callback, as SpeakerResponseHandler passes them (headers are not used,
 * data is null).
 */
public final class LocalXinDeviceResponseHandler implements HttpResponseListener {
    private final SpeakerCallback callback;

    public LocalXinDeviceResponseHandler(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, null, response);
    }
}
