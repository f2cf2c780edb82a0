package cafebabe;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Posted by the home page event handlers (phone and oversea) on "download_plugin_object": downloads the plugin of
 * the device (PluginUtil does so only over Wi-Fi).
 */
public class PluginDownloadTask implements Runnable {
    public final AiLifeDeviceEntity device;

    public PluginDownloadTask(AiLifeDeviceEntity device) {
        this.device = device;
    }

    @Override
    public void run() {
        PluginUtil.downloadPlugin(device);
    }
}
