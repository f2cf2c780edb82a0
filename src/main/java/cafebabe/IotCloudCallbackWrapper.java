package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

/**
 * Passes a IoT cloud reply to the speaker callback: the HTTP code and the body; the headers
 * are not used.
 */
public class IotCloudCallbackWrapper implements HttpResponseListener {
    private final SpeakerCallback callback;

    public IotCloudCallbackWrapper(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, "", response);
    }
}
