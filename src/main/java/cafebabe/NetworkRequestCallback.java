package cafebabe;

/**
 * 网络请求回调
 */
public interface NetworkRequestCallback {
    /**
     * 请求成功
     *
     * @param statusCode 状态码
     * @param response 响应数据
     */
    void onRequestSuccess(int statusCode, Object response);

    /**
     * 请求失败
     *
     * @param statusCode 状态码
     * @param response 响应数据
     */
    void onRequestFailure(int statusCode, Object response);
}
