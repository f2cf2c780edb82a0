package cafebabe;

/**
 * The caller identity sent with each request to the car service: the package name (empty means
 * the app's own package) and the caller tag.
 */
public final class HiCarAppConfig {
    private static final HiCarAppConfig INSTANCE = new HiCarAppConfig();

    public String pkgName = "";

    public String tag = "";

    private HiCarAppConfig() {
    }

    public static HiCarAppConfig getInstance() {
        return INSTANCE;
    }
}
