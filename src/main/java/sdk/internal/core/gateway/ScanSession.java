package sdk.internal.core.gateway;

import java.util.Timer;

/**
 * One sub-device scan for a gateway product: its request timer and whether it was stopped.
 */
public class ScanSession {
    public final String productUuid;

    public final int status;

    public Timer timer;

    public volatile boolean stopped;

    public ScanSession(String productUuid, int status) {
        this.productUuid = productUuid;
        this.status = status;
    }
}
