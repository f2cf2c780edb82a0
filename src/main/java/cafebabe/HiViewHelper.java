package cafebabe;

/**
 * HiView events of the plugin pages (plugin and firmware details of an operation). The tree's
 * HiView channel is the event log of {@link AppLogger}, so the event is written there.
 */
public class HiViewHelper {
    private static final String TAG = "HiViewHelper";

    private HiViewHelper() {
    }

    public static void reportEvent(String operationType, String eventData) {
        AppLogger.info(true, TAG, "hiview event ", operationType, " ", eventData);
    }
}
