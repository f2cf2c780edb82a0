package cafebabe;

/**
 * Address of the accessory whose main page was last open; cleared when that page closes.
 */
public class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    public volatile String lastAddress = "";

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }
}
