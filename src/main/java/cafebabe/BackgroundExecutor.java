package cafebabe;

/**
 * Runs work off the main thread on the app's task pool (TaskExecutor2).
 */
public class BackgroundExecutor {
    public static void execute(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor2.execute(task);
    }
}
