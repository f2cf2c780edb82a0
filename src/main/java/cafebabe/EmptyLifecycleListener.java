package cafebabe;

/**
 * Implements every lifecycle callback as a no-op.
 */
public class EmptyLifecycleListener implements LifecycleListener2 {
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
