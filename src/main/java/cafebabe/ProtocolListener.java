package cafebabe;

/**
 * Receives the frames parsed from the device protocol: isDataFrame true for a data frame, otherwise one
 * field (bleName) with its bytes.
 */
public interface ProtocolListener {
    void onFrameReceived(int bleName, int receiveName, byte[] bytes, boolean isDataFrame);
}
