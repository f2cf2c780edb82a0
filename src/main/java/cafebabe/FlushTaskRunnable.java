package cafebabe;

/**
 * Runs a log flush now on the log dispatcher's thread; a delayed flush still pending becomes
 * unnecessary and is dropped.
 */
public class FlushTaskRunnable implements Runnable {
    public final LogDispatcher dispatcher;

    public final LogDispatcher.FlushTask task;

    public FlushTaskRunnable(LogDispatcher dispatcher, LogDispatcher.FlushTask task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public void run() {
        dispatcher.pendingTask = null;
        task.run();
    }
}
