package cafebabe;

/**
 * The side of an HmsTask that ends it: callers make one, end it with setResult or setException,
 * and hand it out as the HmsTask itself.
 */
public class HmsTaskCompletionSource<TResult> extends HmsTaskImpl<TResult> {
}
