package cafebabe;

/**
 * 耳机协议请求回调，与 RequestCallback2 相同
 */
public interface ResultCallback4 extends RequestCallback2 {
}
