package cafebabe;

/**
 * State of one SPEKE negotiation with a device: its session id and handle, and the negotiated
 * result that encrypts the network configuration sent to the device.
 */
public class SpekeKeyHolder {
    public String sessionId;

    public Object sessionHandle;

    public Object spekeResult;
}
