package cafebabe;

/**
 * State the feedback page keeps across its screens: the cached feedback file to delete once the
 * feedback is sent, and whether the page was opened from another app or with a preset question
 * type.
 */
public class FeedbackGlobals {
    public static volatile String cacheFilePath;

    public static volatile boolean isExternalEntry;

    private FeedbackGlobals() {
    }
}
