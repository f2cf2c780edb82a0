package cafebabe;

/**
 * The parameters a client passes to have its Wi-Fi data encrypted with the negotiated key (a JSON
 * object); the service only checks that they are one.
 */
public class WifiEncryptParam {
}
