package cafebabe;

import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * Connects the SPP link of the earbuds at the manager's stored address (the headset was not listed as connected, so the link is tried at once).
 */
public class ConnectSppTask implements Runnable {
    public final SPPClientManager manager;

    public ConnectSppTask(SPPClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SPPClientManager.connectSpp(manager);
    }
}
