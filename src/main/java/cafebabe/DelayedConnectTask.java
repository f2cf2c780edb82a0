package cafebabe;

import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * Tries the earbuds' SPP link once more, a second after the first try (SPPClientManager posts it when the headset was not listed as connected).
 */
public class DelayedConnectTask implements Runnable {
    public final SPPClientManager manager;

    public DelayedConnectTask(SPPClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SPPClientManager.connectSpp(manager);
    }
}
