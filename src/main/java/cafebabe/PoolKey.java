package cafebabe;

/**
 * A key that is handed back to its pool once the map no longer holds it.
 */
public interface PoolKey {
    void offer();
}
