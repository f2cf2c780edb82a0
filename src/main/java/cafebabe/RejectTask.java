package cafebabe;

/**
 * Ends the privacy sign on the manager's handler when the user rejects the service: whoever
 * waits on the sign is told it failed, and the rejection is reported as the agree path reports
 * its consent.
 */
public class RejectTask implements Runnable {
    public final PrivacySignManager manager;

    public RejectTask(PrivacySignManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.notifyCallbacks(-1, "sign reject");
        manager.signToTms(false);
    }
}
