package cafebabe;

/**
 * Default uncaught exception handler of the scene module: logs the crash and passes it on to the
 * handler that was installed before, so the process ends as it would have.
 */
public class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        SafeLog.logError("UncaughtHandler", "uncaught exception in thread " + thread.getName(), throwable);
        if (previous != null && previous != this) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
