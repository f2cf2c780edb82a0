package cafebabe;

/**
 * The score server client under the name the lottery and award requests use; see
 * ScoreRequestManager.
 */
public class ScoreHttpClient extends ScoreRequestManager {
    private static final ScoreHttpClient INSTANCE = new ScoreHttpClient();

    public static ScoreHttpClient getInstance() {
        return INSTANCE;
    }
}
