package cafebabe;

import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * Checks which headsets are connected and, when the earbuds of the stored address are among them,
 * connects their SPP link (SPPClientManager's headsetConnectedCallback decides).
 */
public class SppReconnectTask implements Runnable {
    public final SPPClientManager manager;

    public SppReconnectTask(SPPClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.getDeviceList(manager.headsetConnectedCallback);
    }
}
