package cafebabe;

/**
 * The body of the createSession command to a BLE device: a fresh request id, the hash of the
 * signed-in user and the app's random number.
 */
public class CreateSessionRequest {
    public String uuid;

    public String uidHash;

    public String sn;
}
