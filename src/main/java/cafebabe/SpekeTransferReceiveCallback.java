package cafebabe;

/**
 * Takes a SPEKE negotiation message that the peer sent back (through the client of the core
 * service) into the running negotiation.
 */
public interface SpekeTransferReceiveCallback {
    void onReceive(String message);
}
