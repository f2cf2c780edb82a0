package cafebabe;

/**
 * The scene (rule) part of the device manager open API; its requests run as tasks, the open API
 * only names the one instance.
 */
public final class SceneManager {
    public static final SceneManager INSTANCE = new SceneManager();

    private SceneManager() {
    }
}
