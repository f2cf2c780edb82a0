package cafebabe;

/**
 * Connection listener of the eyewear add flow: CompGoerApi reports the SPP connection states to
 * the add controller it carries (AccessoryAddController.reportBtStatus).
 */
public class CompGoerConnectCallback implements ConnectListener {
    public final AccessoryAddController controller;

    public CompGoerConnectCallback(AccessoryAddController controller) {
        this.controller = controller;
    }
}
