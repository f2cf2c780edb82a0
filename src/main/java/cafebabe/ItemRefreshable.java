package cafebabe;

/**
 * A list item told that a drag or selection on it started, so it stops its own refreshing. The
 * callers and the items use three names for this one call; each name passes on to the next, so
 * an item implements whichever one it uses.
 */
public interface ItemRefreshable {
    default void holdTimer() {
        onSelectionCleared();
    }

    default void onSelectionCleared() {
        release();
    }

    default void release() {
    }
}
