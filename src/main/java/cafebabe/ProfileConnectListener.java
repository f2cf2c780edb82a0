package cafebabe;

/**
 * Told by the device profile client whether its connect to the profile service succeeded.
 */
public interface ProfileConnectListener {
    /**
     * 连接结果回调
     *
     * @param isConnected true：已连接，false：连接失败或断开
     */
    void onConnectResult(boolean isConnected);
}
