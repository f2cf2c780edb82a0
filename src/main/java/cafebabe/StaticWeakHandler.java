package cafebabe;

/**
 * A WeakHandler for a target of any type; subclasses cast the target handed to handleMessage.
 */
public abstract class StaticWeakHandler extends WeakHandler<Object> {
    public StaticWeakHandler(Object target) {
        super(target);
    }
}
