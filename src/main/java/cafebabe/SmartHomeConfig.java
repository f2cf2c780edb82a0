package cafebabe;

/**
 * The app's own configuration (package, storage path, debug mode) under the name the main page
 * and device events use; it is the scene module's SmartHomeConfig.
 */
public class SmartHomeConfig extends com.huawei.hiscenario.SmartHomeConfig {
    private static final SmartHomeConfig INSTANCE = new SmartHomeConfig();

    public static SmartHomeConfig getInstance() {
        return INSTANCE;
    }
}
