package cafebabe;

/**
 * POST请求结果回调
 *
 */
public final class PostHttpCallback implements RequestCallback4 {
    public final DeviceWebBridge owner;
    public final String url;

    public PostHttpCallback(DeviceWebBridge deviceWebBridge, String str) {
        this.owner = deviceWebBridge;
        this.url = str;
    }

    @Override // cafebabe.RequestCallback4
    public void onRequestSuccess(int code, Object obj) {
        // Only an HTTP 200 with a String body is delivered. Any other success response is dropped
        // silently.
        if (code == 200 && (obj instanceof String)) {
            this.owner.onPostResult(this.url, (String) obj);
        }
    }

    @Override // cafebabe.RequestCallback4
    public void onRequestFailure(int code, Object obj) {
        Object[] objArr = {"postHttpData onRequestFailure statusCode = ", Integer.valueOf(code)};
        Logger2.info(true, "mb0", objArr);
    }
}
