package cafebabe;

/**
 * 结果回调接口，与 ResultCallback2 相同
 *
 * @param <T> 结果数据类型
 */
public interface ResultCallback6<T> extends ResultCallback2<T> {
}
