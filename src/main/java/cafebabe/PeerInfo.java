package cafebabe;

/**
 * The peer of a secure session; the session only holds it.
 */
public class PeerInfo {
}
