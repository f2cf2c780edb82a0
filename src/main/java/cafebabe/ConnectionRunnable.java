package cafebabe;

/**
 * Start-up work that binds the device core service, the connection the device list, control and
 * event subscriptions go through (it stops by itself outside the main process, without a region or
 * before the agreement is accepted).
 */
public class ConnectionRunnable implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public ConnectionRunnable(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        AiLifeCoreServiceAdapter.INSTANCE.init(AppContextHelper.getAppContext());
    }
}
