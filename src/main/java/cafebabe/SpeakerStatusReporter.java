package cafebabe;

/**
 * Report of the speaker control switch state (a one-element JSON array, "[true]" or "[false]").
 */
public final class SpeakerStatusReporter {
    private SpeakerStatusReporter() {
    }

    public static void report(String data) {
        // The report endpoint is not in the tree: the state is only logged.
        AppLogger.info(true, "SpeakerStatusReporter", new Object[] {"speaker control state ", data});
    }
}
