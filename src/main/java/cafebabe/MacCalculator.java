package cafebabe;

/**
 * Computes the message authentication code of a session's data.
 */
public interface MacCalculator {
    byte[] calculateMac(byte[] data);
}
