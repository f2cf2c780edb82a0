package cafebabe;

/**
 * 结果回调接口
 */
public interface DeviceResultCompleteCallback {
    /**
     * 结果回调
     *
     * @param result 结果
     */
    void onComplete(DeviceResult result);
}
