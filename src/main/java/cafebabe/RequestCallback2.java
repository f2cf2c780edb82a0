package cafebabe;

/**
 * 耳机协议请求回调。失败只需实现 onFailed、onFailure、onError 中的一个：未实现的依次转给下一个。
 */
public interface RequestCallback2 {
    /**
     * 请求成功
     *
     * @param data 设备返回的数据
     */
    void onSuccess(Object data);

    /**
     * 请求失败
     *
     * @param reason 失败原因
     */
    default void onFailed(int reason) {
        onFailure(reason);
    }

    default void onFailure(int reason) {
        onError(reason);
    }

    /**
     * A callback that implements none of the failure methods ignores the failure.
     */
    default void onError(int reason) {
    }
}
