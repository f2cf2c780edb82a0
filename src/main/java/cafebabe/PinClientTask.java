package cafebabe;

/**
 * Timeout of the PIN CoAP client (message 3 of CoapClientManager): its endpoint is stopped, under
 * the PIN client's lock so it does not race a new createPinClient.
 */
public class PinClientTask implements Runnable {
    @Override
    public void run() {
        synchronized (CoapClientManager.pinLock) {
            CoapClientManager.stopClientEndpoint(CoapClientManager.pinClient);
        }
    }
}
