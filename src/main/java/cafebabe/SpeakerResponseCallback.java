/*
 * Adapts an HTTP response to a speaker callback: the status code becomes the result code, the
 * message is null and the body is the data. Headers are not passed on.
 */
package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

public final class SpeakerResponseCallback implements HttpResponseListener {
    private final SpeakerCallback callback;

    @Override
    public final void response(int code, Headers headers, String body) {
        this.callback.onResult(code, null, body);
    }

    public SpeakerResponseCallback(SpeakerCallback callback) {
        this.callback = callback;
    }
}
