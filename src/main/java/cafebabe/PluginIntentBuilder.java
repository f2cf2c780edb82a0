package cafebabe;

import android.content.Intent;

/**
 * The intent of a plugin page (null when the plugin or page name is empty).
 */
public final class PluginIntentBuilder {
    private PluginIntentBuilder() {
    }

    public static Intent buildIntent(String pluginName, String className) {
        return BindIntentFactory.createLaunchIntent(pluginName, className);
    }
}
