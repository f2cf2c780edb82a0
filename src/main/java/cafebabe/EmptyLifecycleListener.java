/*
 * Implements LifecycleListener with start, stop and destroy callbacks that all do nothing.
 */
package cafebabe;

public class EmptyLifecycleListener implements LifecycleListener {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
