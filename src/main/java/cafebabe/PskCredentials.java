package cafebabe;

/**
 * The pre-shared key of a DTLS session with a device: the identity and the key. The endpoint built
 * from them zeroes both arrays after use.
 */
public class PskCredentials {
    public final byte[] identity;
    public final byte[] pskKey;

    public PskCredentials(byte[] identity, byte[] pskKey) {
        this.identity = identity;
        this.pskKey = pskKey;
    }
}
