package cafebabe;

/**
 * The market version refresh after a plugin install: nobody waits on it, a failure is logged.
 */
public class PluginUpdateCheckCallback implements MarketVersionCallback {
    @Override
    public void onFailure() {
        AppLogger.warn(true, "i90", "plugin market version check fail");
    }
}
