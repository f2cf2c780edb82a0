package cafebabe;

import android.app.Activity;
import android.content.Intent;

import com.qihoo360.replugin.model.PluginInfo;

/**
 * Preloads plugins through the plugin framework; AppPluginManager goes through the one that is set on
 * BindIntentFactory.
 */
public interface RePluginLibrary {
    boolean preload(PluginInfo pluginInfo);

    boolean preloadProcess(Activity activity, Intent intent);
}
