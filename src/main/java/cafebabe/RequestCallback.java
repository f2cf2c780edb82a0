package cafebabe;

/**
 * 网络请求回调，与 RequestCallback4 相同
 */
public interface RequestCallback extends RequestCallback4 {
}
