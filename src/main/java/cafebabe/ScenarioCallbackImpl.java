package cafebabe;

/**
 * The app's callback registered with the scene service; it keeps the initializer that set up
 * the scene part.
 */
public class ScenarioCallbackImpl {
    public final HiScenarioInitializer owner;

    public ScenarioCallbackImpl(HiScenarioInitializer owner) {
        this.owner = owner;
    }
}
