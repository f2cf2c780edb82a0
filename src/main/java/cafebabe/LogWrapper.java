/*
 * Shared logger that forwards info, warning and error messages to LogAdaptorHolder's adaptor. It
 * forwards only if the log adaptor class could be loaded by name when the instance was created;
 * otherwise every call does nothing.
 */
package cafebabe;

public class LogWrapper {
    public static final LogWrapper INSTANCE = new LogWrapper();
    public boolean logEnabled;

    public LogWrapper() {
        try {
            // A missing class turns logging off for the instance's whole life, instead of failing
            // on the first log call.
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            this.logEnabled = true;
        } catch (ClassNotFoundException e) {
            this.logEnabled = false;
        }
    }

    public void logInfo(String tag, String message) {
        if (this.logEnabled) {
            LogAdaptorHolder.adaptor.i(tag, message);
        }
    }

    public void logError(String tag, String message) {
        if (this.logEnabled) {
            LogAdaptorHolder.adaptor.e(tag, message);
        }
    }

    public void logWarn(String tag, String message) {
        if (this.logEnabled) {
            LogAdaptorHolder.adaptor.w(tag, message);
        }
    }

    public void logErrorWithThrowable(String tag, String message, Throwable error) {
        if (this.logEnabled) {
            LogAdaptorHolder.adaptor.e(tag, message, error);
        }
    }

    public void log(String tag, String message) {
        logInfo(tag, message);
    }
}
