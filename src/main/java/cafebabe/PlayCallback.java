package cafebabe;

/**
 * The link to the accessory that MbbPacketHandler sends its frames through.
 */
public interface PlayCallback {
    /**
     * Sends the bytes as the given send type; true when they went out.
     */
    boolean send(byte[] data, int type);
}
