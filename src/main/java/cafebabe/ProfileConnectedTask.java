package cafebabe;

import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * The earbuds' headset profile connected while their SPP link was not: the SPP link to that
 * address is connected.
 */
public class ProfileConnectedTask implements Runnable {
    public final FijiMainActivity activity;
    public final String address;

    public ProfileConnectedTask(FijiMainActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || address == null) {
            return;
        }
        SPPClientManager.getInstance().connectDevice(address);
    }
}
