package cafebabe;

/**
 * Timeout of the clone HiLink id CoAP client (message 5 of CoapClientManager): its endpoint is
 * stopped, under the clone client's lock so it does not race a new createCloneHiLinkIdClient.
 */
public class CloneHiLinkIdClientTask implements Runnable {
    @Override
    public void run() {
        synchronized (CoapClientManager.cloneLock) {
            CoapClientManager.stopClientEndpoint(CoapClientManager.cloneHiLinkIdClient);
        }
    }
}
