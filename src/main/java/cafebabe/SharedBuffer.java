package cafebabe;

/**
 * buffer
 *
 */
public final class SharedBuffer {
    /**
     * 公共buffer
     */
    public static final byte[] buffer = new byte[4096];
}
