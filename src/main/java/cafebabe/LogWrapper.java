package cafebabe;

import com.huawei.appgallery.log.LogAdaptor;

public class LogWrapper {
    public static final LogWrapper INSTANCE = new LogWrapper();
    public boolean logEnabled;

    /**
     * The log adaptor class is optional at runtime; if it cannot be loaded, every log call is a
     * no-op.
     */
    public LogWrapper() {
        try {
            Class.forName("com.huawei.appgallery.log.LogAdaptor");
            this.logEnabled = true;
        } catch (ClassNotFoundException e) {
            this.logEnabled = false;
        }
    }

    public void logInfo(String str, String str2) {
        if (this.logEnabled) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).i(str, str2);
        }
    }

    public void logError(String str, String str2) {
        if (this.logEnabled) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).e(str, str2);
        }
    }

    public void logWarn(String str, String str2) {
        if (this.logEnabled) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).w(str, str2);
        }
    }

    public void logErrorWithThrowable(String str, String str2, Throwable th) {
        if (this.logEnabled) {
            ((LogAdaptor) LogAdaptorHolder.adaptor).e(str, str2, th);
        }
    }

    public void log(String str, String str2) {
        logInfo(str, str2);
    }
}
