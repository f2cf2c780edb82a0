/*
 * Adapts a request's outcome to a BaseResultCallback. Only status 200 with a String body yields
 * code 0 with that body; request failures, other statuses and non-String bodies yield -1 with null
 * data. Both paths log the status first.
 */
package cafebabe;

/**
 * 查询支持的三方设备详情的回调。
 *
 */
public final class QueryThirdDevicesCallback implements RequestCallback3 {
    public final BaseResultCallback callback;

    /**
     * 构造方法
     *
     * @param resultCallback 方法返回回调
     */
    public QueryThirdDevicesCallback(BaseResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public void onRequestFailure(int statusCode, Object obj) {
        Logger2.info(true, "hd5", new Object[]{"querySupportThirdDevicesDetail--onRequestFailure, statusCode = ", Integer.valueOf(statusCode)});
        this.callback.onResult(-1, "", null);
    }

    @Override
    public void onRequestSuccess(int statusCode, Object responseObj) {
        Logger2.info(true, "hd5", new Object[]{"querySupportThirdDevicesDetail--onRequestSuccess, statusCode = ", Integer.valueOf(statusCode)});
        // Example: status 204 with a String body still reports -1.
        if (statusCode != 200 || !(responseObj instanceof String)) {
            this.callback.onResult(-1, "", null);
        } else {
            this.callback.onResult(0, "", responseObj);
        }
    }
}
