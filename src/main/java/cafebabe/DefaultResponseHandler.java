package cafebabe;

import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;

import okhttp3.Headers;

/**
 * The answer of a request sent to the speaker cloud as given (sendToSpeakerCloud): the code and
 * body go to the speaker callback; headers are ignored and data is always null.
 */
public final class DefaultResponseHandler implements HttpResponseListener {

    /**
     * 内部回调
     */
    private final SpeakerCallback callback;

    public DefaultResponseHandler(SpeakerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void response(int errorCode, Headers headers, String response) {
        callback.onResult(errorCode, null, response);
    }
}
