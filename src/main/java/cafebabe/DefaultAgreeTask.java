package cafebabe;

/**
 * Completes the privacy sign on the manager's handler when the user agrees to the service.
 */
public class DefaultAgreeTask implements Runnable {
    public final PrivacySignManager manager;

    public DefaultAgreeTask(PrivacySignManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PrivacySignManager.completeSign(manager);
    }
}
