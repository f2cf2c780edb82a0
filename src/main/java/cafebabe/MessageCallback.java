package cafebabe;

/**
 * Result callback for a message: success gives a HomeDeviceCard, failure gives the CompressedPacket.
 */
public interface MessageCallback {
    void onResult(HomeDeviceCard compressedPacket);

    void onFailure(CompressedPacket compressedPacket);
}
