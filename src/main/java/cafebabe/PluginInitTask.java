package cafebabe;

/**
 * Start-up work that loads the installed device plugins into memory, so a device page opens
 * without waiting for its plugin.
 */
public class PluginInitTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public PluginInitTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        PluginPreloadManager.preloadPlugins();
    }
}
