package cafebabe;

/**
 * 结果回调接口
 *
 * @param <T> 结果数据类型
 */
public interface BaseResultCallback<T> {
    /**
     * 结果回调
     *
     * @param errorCode 错误码，0 表示成功
     * @param msg 描述
     * @param data 结果数据
     */
    void onResult(int errorCode, String msg, T data);
}
