/*
 * Runnable that initialises ProcessKiller with the stored context and installs the delegate plugin
 * and plugin service client into static fields of BindIntentFactory and PluginServiceBinder.
 */
package cafebabe;

import android.content.Context;

import com.huawei.smarthome.delegetplugin.DelegetPluginServiceClient;
import com.huawei.smarthome.delegetplugin.DelegetRePlugin;

public class PluginDelegateInitTask implements Runnable {

    public final Context context;

    /**
     * The initializer argument is not kept; only the context is stored.
     */
    public PluginDelegateInitTask(HiScenarioInitializer hiScenarioInitializer, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        ProcessKiller.init(this.context);
        BindIntentFactory.rePluginLibrary = new DelegetRePlugin();
        PluginServiceBinder.sPluginServiceLibrary = new DelegetPluginServiceClient();
    }
}
