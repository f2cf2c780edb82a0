package cafebabe;

import android.content.Context;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.io.Serializable;

/**
 * The plugin download manager under the name the device-control and main pages use; its work is
 * PluginManager2's.
 */
public class PluginManager extends PluginManager2 {
    /**
     * The plugin upgrade check of the settings pages: the installed plugins' versions (see
     * PluginManager3.checkPluginUpgrade).
     */
    public static void queryPluginUpgrade(Context context, BaseCallback<Serializable> callback) {
        PluginManager3.checkPluginUpgrade(context, callback);
    }
}
