package cafebabe;

import android.app.Application;
import android.os.StrictMode;

/**
 * The tools of a debuggable build: StrictMode reports slow disk or network work on the main thread
 * and leaked resources to the log.
 */
public class DebugHelper {
    private DebugHelper() {
    }

    public static void initDebugTools(Application application) {
        AppLogger.logInfo(true, "DebugHelper", new Object[] {"init debug tools for ", application.getPackageName()});
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build());
    }
}
