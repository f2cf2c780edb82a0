/*
 * Handles the response of the request that looks up a third-party device id. A failure, or a
 * success whose data is not a string, reports -1 to the callback. A string id is stored on the
 * device manager, which is then passed to the static delete step.
 */
package cafebabe;

/**
 * 删除第三方设备回调
 */
public class DeleteThirdDeviceCallback implements NetworkRequestCallback {

    public final BaseResultCallback callback;
    public final ThirdDeviceManager deviceManager;

    /**
     * 构造函数
     *
     * @param deviceManager 管理第三方设备业务的类
     * @param callback 删除第三方设备回调
     */
    public DeleteThirdDeviceCallback(ThirdDeviceManager deviceManager, BaseResultCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public void onRequestFailure(int statusCode, Object data) {
        AppLogger.info(true, "pd5",
            new Object[] {"deleteThirdDevice queryThirdDeviceId onRequestFailure statusCode=", statusCode});
        callback.onResult(-1, "", "");
    }

    @Override
    public void onRequestSuccess(int statusCode, Object data) {
        AppLogger.info(true, "pd5",
            new Object[] {"deleteThirdDevice queryThirdDeviceId onRequestSuccess statusCode=", statusCode});
        if (!(data instanceof String)) {
            AppLogger.warn(true, "pd5", new Object[] {"response is not string"});
            callback.onResult(-1, "", "");
        } else {
            // The id is set before the call because the manager object itself is what gets passed
            // on.
            deviceManager.mThirdDeviceId = (String) data;
            ThirdDeviceManager.deleteThirdDevice(deviceManager);
        }
    }
}
