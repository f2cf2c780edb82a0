package cafebabe;

/**
 * HiView events of the plugin pages (plugin and firmware details of an operation). The tree's
 * HiView channel is the event log of {@link Logger3}, so the event is written there.
 */
public class HiViewHelper {
    private static final String TAG = "HiViewHelper";

    private HiViewHelper() {
    }

    public static void reportEvent(String operationType, String eventData) {
        Logger3.info(true, TAG, "hiview event ", operationType, " ", eventData);
    }
}
