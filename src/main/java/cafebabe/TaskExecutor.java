package cafebabe;

/**
 * Runs background tasks on the pool of BackgroundTaskExecutor.
 */
public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * A LoginListener runs on the main thread, any other task on the pool.
     */
    public static void execute(Runnable task) {
        if (task instanceof LoginListener) {
            BackgroundTaskExecutor.runOnUiThread(task);
        } else {
            BackgroundTaskExecutor.execute(task);
        }
    }

    /**
     * 奖品列表更新监听；其更新会改动界面，因此在主线程执行. The awards are sorted into their
     * groups first, then the list is updated from the groups.
     */
    public interface LoginListener extends Runnable {
        void classifyAwards();

        void updateAwardList();

        @Override
        default void run() {
            classifyAwards();
            updateAwardList();
        }
    }
}
