package cafebabe;

import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

import java.util.concurrent.Callable;

/**
 * Background step of a shortcut click on product 131F: the security SDK is set up for the
 * signed-in account before the device is connected (PluginDeviceCallback goes on from there).
 */
public class PluginDeviceTask implements Callable<Object> {
    public final ShortCutExecActivity activity;

    public PluginDeviceTask(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        ShortCutExecActivity.initSecuritySdk(activity);
        return null;
    }
}
