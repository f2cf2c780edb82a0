package cafebabe;

import com.huawei.perrier.goer.CompGoerApi;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * Connects the eyewear at CompGoerApi's target address once it is bonded but not yet listed as
 * connected: its audio profile is connected first, then its SPP link (SPPClientManager).
 */
public class ConnectDeviceTask implements Runnable {
    public final CompGoerApi api;

    public ConnectDeviceTask(CompGoerApi api) {
        this.api = api;
    }

    @Override
    public void run() {
        SPPClientManager.getInstance().connectProfile(api.targetAddress);
    }
}
