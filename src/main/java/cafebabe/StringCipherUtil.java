package cafebabe;

/**
 * The local-storage string encryption of CryptoUtil, under the name these callers use.
 */
public class StringCipherUtil extends CryptoUtil {
}
