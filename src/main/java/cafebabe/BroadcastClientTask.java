package cafebabe;

/**
 * Timeout of the broadcast CoAP client (message 4 of CoapClientManager): its endpoint is stopped,
 * under the broadcast client's lock so it does not race a new createBroadcastClient.
 */
public class BroadcastClientTask implements Runnable {
    @Override
    public void run() {
        synchronized (CoapClientManager.broadcastLock) {
            CoapClientManager.stopClientEndpoint(CoapClientManager.broadcastClient);
        }
    }
}
