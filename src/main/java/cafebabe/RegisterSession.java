package cafebabe;

/**
 * One registration session with a device being added over Wi-Fi: what is written to the device
 * (device id, PSK and verify code) and what the session-create exchange agreed (both random
 * numbers, the device sequence, the session id, sequence, DTLS port and mode, and where to send).
 */
public class RegisterSession {
    public String deviceId;

    public String psk;

    public String verifyCode;

    /**
     * The first random number, made by the app.
     */
    public String randomNumberOne;

    /**
     * The second random number, from the device's reply.
     */
    public String randomNumberTwo;

    public int deviceSequence;

    public String sessionId;

    public long seq;

    public int dtlsPort;

    public int modeResp;

    /**
     * The device address; with isBroadcast the writes go out as broadcasts carrying it.
     */
    public String destIp;

    public boolean isBroadcast;
}
