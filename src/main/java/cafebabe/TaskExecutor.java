package cafebabe;

/**
 * Runs background tasks on the pool of TaskExecutor2.
 */
public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable task) {
        TaskExecutor2.execute(task);
    }

    /**
     * Hands the listener its update on the main thread, since the update changes views.
     */
    public static void execute(LoginListener listener) {
        TaskExecutor2.runOnUiThread(listener::updateAwardList);
    }

    /**
     * 奖品列表更新监听
     */
    public interface LoginListener {
        void updateAwardList();
    }
}
