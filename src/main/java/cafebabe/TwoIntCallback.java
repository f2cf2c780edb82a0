package cafebabe;

/**
 * Both values arrive together in one call, so listeners always see them as a pair.
 */
public interface TwoIntCallback {
    /**
     * 分别输出 1/2 值
     *
     * @param one 值1
     * @param two 值2
     */
    void onValuesChanged(int one, int two);
}
