/*
 * Forwards each HTTP response to SpeakerDataFetcher.handleResponse with the error code, the body
 * and the BaseResultCallback given at construction, so parsing happens in SpeakerDataFetcher.
 */
package cafebabe;

import okhttp3.Headers;

/**
 * HTTP请求结果回调
 */
public class HeaderResponseCallback implements HttpResponseListener {
    public final BaseResultCallback callback;

    /**
     * 构造
     *
     * @param speakerDataFetcher SpeakerDataFetcher
     * @param callback           BaseResultCallback
     */
    public HeaderResponseCallback(SpeakerDataFetcher speakerDataFetcher, BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void response(int errorCode, Headers headers, String body) {
        SpeakerDataFetcher.handleResponse(errorCode, body, callback);
    }
}
