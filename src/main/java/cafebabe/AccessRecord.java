package cafebabe;

/**
 * One request to a host of a {@link HostFallback}: its result (0 when the host answered, -1 when
 * it failed), how long it took, the estimated bytes and the error it failed with.
 */
public class AccessRecord {
    public final int result;

    public final long cost;

    public final long size;

    public final Exception error;

    public final long time = System.currentTimeMillis();

    public AccessRecord(int result, long cost, long size, Exception error) {
        this.result = result;
        this.cost = cost;
        this.size = size;
        this.error = error;
    }
}
