package cafebabe;

/**
 * Told the ACL link states of the known earphones (address -> "1" connected / "0" not), as
 * CompGoerApi collects them from the Bluetooth events.
 */
public interface AclStateCallback extends DataCallback3 {
}
