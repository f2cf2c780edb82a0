/*
 * Placeholder whose only method always throws NullPointerException.
 */
package cafebabe;

/**
 * 占位实现，调用时抛出异常
 *
 */
public class UnsupportedStub {
    public void execute() {
        throw null;
    }
}
