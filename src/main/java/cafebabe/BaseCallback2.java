package cafebabe;

/**
 * A device session's result callback: success, failure and the steps on the way.
 */
public interface BaseCallback2 extends BaseListener {
}
