package cafebabe;

/**
 * Receives the result of a GRS address or cloud query: error code (0 on success), message and data.
 */
public interface GrsResultCallback extends BaseResultCallback<Object> {
}
