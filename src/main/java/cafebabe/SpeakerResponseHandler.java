/*
 * Passes an HTTP response to a SpeakerCallback by forwarding the error code and body text. The
 * headers are dropped and the middle argument is always null.
 */
package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

public final class SpeakerResponseHandler implements HttpResponseListener {

    /**
     * 内部回调
     */
    private final SpeakerCallback callback;

    public SpeakerResponseHandler(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, null, response);
    }
}
