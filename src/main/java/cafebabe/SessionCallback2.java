package cafebabe;

/**
 * 数据会话回调
 *
 */
public interface SessionCallback2 extends BaseListener {
    /**
     * 写入验证码成功的回调接口
     *
     */
    void onWriteVerifyCodeSuccess();

    /**
     * 创建会话成功的回调接口
     *
     */
    void onCreateSessionSuccess();

    /**
     * 数据接收成功的回调接口
     *
     * @param data 返回的数据
     */
    void onDataReceived(Object data);
}
