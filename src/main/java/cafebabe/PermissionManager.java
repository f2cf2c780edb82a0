package cafebabe;

/**
 * Whether the app holds the runtime permissions it asks for at start (PermissionManager2 checks
 * them); plugins are preloaded only then.
 */
public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean isGranted() {
        return PermissionManager2.getInstance().hasAllPermissions();
    }
}
