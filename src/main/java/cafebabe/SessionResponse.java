package cafebabe;

/**
 * The device's reply to the createSession command: the request id it answers, its random number,
 * the session id it gives and its challenge.
 */
public class SessionResponse {
    public String uuid;

    public String sn2;

    public String sessionId;

    public String challenge;
}
