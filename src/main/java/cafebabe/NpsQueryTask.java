package cafebabe;

/**
 * Checks in the background whether the survey of the current device page is to be offered (the
 * answer goes to the manager's callback).
 */
public class NpsQueryTask implements Runnable {
    public final NpsCheckManager manager;

    public NpsQueryTask(NpsCheckManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.doCheck();
    }
}
