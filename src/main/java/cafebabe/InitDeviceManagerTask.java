/*
 * Startup task whose run only calls DeviceManager.getInstance() and discards the result. It
 * identifies itself as "initDeviceManager".
 */
package cafebabe;

import com.huawei.smarthome.commoversea.ui.OverseaMainActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

/**
 * 初始化DeviceManager实例
 */
public class InitDeviceManagerTask extends BaseTask2
{
    public final OverseaMainActivity activity;

    public InitDeviceManagerTask(OverseaMainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doRun()
    {
        DeviceManager.getInstance();
    }

    @Override
    public String getIdentify()
    {
        return "initDeviceManager";
    }
}
