/*
 * Network callback for one POST to url. A success with status 200 and a String body is passed to
 * the owner's onPostResult along with the url. Any other success is dropped without a log, and
 * failures are only logged with their status code.
 */
package cafebabe;

/**
 * POST请求结果回调
 *
 */
public final class PostHttpCallback implements NetworkRequestCallback {
    public final DeviceWebBridge owner;
    public final String url;

    public PostHttpCallback(DeviceWebBridge deviceWebBridge, String url) {
        this.owner = deviceWebBridge;
        this.url = url;
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestSuccess(int code, Object result) {
        if (code == 200 && (result instanceof String)) {
            this.owner.onPostResult(this.url, (String) result);
        }
    }

    @Override // cafebabe.NetworkRequestCallback
    public void onRequestFailure(int code, Object result) {
        Logger2.info(true, "mb0", new Object[]{"postHttpData onRequestFailure statusCode = ", Integer.valueOf(code)});
    }
}
