package cafebabe;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs startup tasks one after another on one background thread, in the order they are queued.
 */
public class InitTaskDispatcher {
    private static final InitTaskDispatcher INSTANCE = new InitTaskDispatcher();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private InitTaskDispatcher() {
    }

    public static InitTaskDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Runnable task) {
        executor.execute(task);
    }
}
