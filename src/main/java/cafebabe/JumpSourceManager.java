package cafebabe;

/**
 * Where the page being opened was entered from: set when a score task opens its device page.
 */
public class JumpSourceManager {
    private static final JumpSourceManager INSTANCE = new JumpSourceManager();

    public volatile boolean isFromScoreTask;

    private JumpSourceManager() {
    }

    public static JumpSourceManager getInstance() {
        return INSTANCE;
    }
}
