package cafebabe;

/**
 * A message for the HiCar car service: run at once when the service is bound, otherwise queued on
 * the connector until it is.
 */
public abstract class HiCarTask {
    /**
     * Runs the task.
     */
    public void execute() {
        sendBundleToHiCar();
    }

    public abstract void sendBundleToHiCar();

    public abstract void release();
}
