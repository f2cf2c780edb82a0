package cafebabe;

/**
 * 结果回调接口
 */
public interface ResultCallback3 {
    /**
     * 结果回调
     *
     * @param result 结果
     */
    void onComplete(DeviceResult result);
}
