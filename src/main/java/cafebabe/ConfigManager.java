package cafebabe;

/**
 * The privacy settings of the core service: whether the user agreed to the service, and whether
 * the sign state is checked (the switch PrivacySignManager holds).
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean isAgreed;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setAgreed(boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public boolean isSignCheckEnabled() {
        return PrivacySignManager.getInstance().signCheckEnabled;
    }
}
