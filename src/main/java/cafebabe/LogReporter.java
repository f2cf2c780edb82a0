package cafebabe;

/**
 * Logs an error and posts the named event, so the page that handles it can react.
 */
public class LogReporter {
    private LogReporter() {
    }

    public static void eReport(boolean isToFile, String tag, Object[] messages, String eventName) {
        AppLogger.error(isToFile, tag, messages);
        EventBus.dispatch(new EventBus.Event2(eventName));
    }
}
