package cafebabe;

/**
 * Result callback for a message: success gives a Device2, failure gives the CompressedPacket.
 */
public interface MessageCallback {
    void onResult(Device2 compressedPacket);

    void onFailure(CompressedPacket compressedPacket);
}
