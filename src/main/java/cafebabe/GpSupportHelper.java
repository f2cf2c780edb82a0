package cafebabe;

/**
 * The shared helper the app upgrade asks about store (GP) support; the upgrade reads the support
 * flag itself.
 */
public class GpSupportHelper {
    private static final GpSupportHelper INSTANCE = new GpSupportHelper();

    public static GpSupportHelper getInstance() {
        return INSTANCE;
    }
}
