package cafebabe;

/**
 * The scene service's registration: the app's callback is kept in its config.
 */
public class ScenarioServiceRegistry {
    public static final ScenarioServiceRegistry sInstance = new ScenarioServiceRegistry();

    public final Config config = new Config();

    private ScenarioServiceRegistry() {
    }

    /**
     * What the app registered with the scene service.
     */
    public static class Config {
        public ScenarioCallbackImpl callback;
    }
}
