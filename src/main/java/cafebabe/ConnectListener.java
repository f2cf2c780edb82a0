package cafebabe;

/**
 * The listener CompGoerApi reports the eyewear's SPP connection states to; the add flow's
 * CompGoerConnectCallback is the one it holds.
 */
public interface ConnectListener {
}
