package cafebabe;

/**
 * The sharing part of the device manager open API; its requests run as tasks, the open API only
 * names the one instance.
 */
public final class ShareManager {
    public static final ShareManager INSTANCE = new ShareManager();

    private ShareManager() {
    }
}
