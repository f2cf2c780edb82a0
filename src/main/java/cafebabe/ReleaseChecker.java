package cafebabe;

/**
 * Tells whether a pooled object has been released back to its pool, so use after release can be
 * caught.
 */
public abstract class ReleaseChecker {
    public abstract void throwIfReleased();

    /**
     * The checker the pool sets: released when the object goes back, not released when handed out.
     */
    public static class DefaultChecker extends ReleaseChecker {
        public volatile boolean isReleased;

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
