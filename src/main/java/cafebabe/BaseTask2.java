package cafebabe;

/**
 * A unit of background work with a name that identifies it in the log; the executor runs
 * {@link #doRun()}.
 */
public abstract class BaseTask2 implements Runnable {
    private static final String TAG = "BaseTask2";

    @Override
    public void run() {
        AppLogger.debug(true, TAG, "run task: ", getIdentify());
        doRun();
    }

    public abstract void doRun();

    public abstract String getIdentify();
}
