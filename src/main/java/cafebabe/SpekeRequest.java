package cafebabe;

/**
 * Parameters of one SPEKE run with a device (no-router add flow step 2): the device's address,
 * its PIN, a fresh request id and the run type.
 */
public class SpekeRequest {
    public String ipAddress;
    public String pin;
    public String requestId;
    public int type;
}
