package cafebabe;

/**
 * Holds the router whose log upload the feedback page is triggering: its device id and MAC,
 * kept until the upload request is sent.
 */
public class RemoteLogManager {
    private static final RemoteLogManager INSTANCE = new RemoteLogManager();

    public String mac = "";
    public String deviceId = "";

    public static RemoteLogManager getInstance() {
        return INSTANCE;
    }
}
