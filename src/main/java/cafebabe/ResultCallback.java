package cafebabe;

/**
 * 结果回调接口，与 BaseResultCallback 相同
 *
 * @param <T> 结果数据类型
 */
public interface ResultCallback<T> extends BaseResultCallback<T> {
}
