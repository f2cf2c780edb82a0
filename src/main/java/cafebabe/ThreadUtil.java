package cafebabe;

/**
 * The main-thread and background helpers of ThreadHelper, under the name these callers use.
 */
public class ThreadUtil extends ThreadHelper {
    public static void runOnMainThread(Runnable runnable) {
        executeInMainThread(runnable);
    }
}
