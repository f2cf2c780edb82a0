package cafebabe;

/**
 * The dispatcher argument is ignored. Each run dispatches null to the shared security dispatcher.
 */
public class ScheduledRefreshTask implements Runnable {
    public ScheduledRefreshTask(PahoMqttMsgDispatcher pahoMqttMsgDispatcher) {
    }

    @Override // java.lang.Runnable
    public void run() {
        SecurityMsgDispatcher.sInstance.dispatch(null);
    }
}
