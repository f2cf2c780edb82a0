package cafebabe;

/**
 * 选择或输入结果回调
 */
public interface TextResultCallback {
    /**
     * 返回结果
     *
     * @param result 结果文本
     */
    void onResult(String result);
}
