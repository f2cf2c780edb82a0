package cafebabe;

/**
 * Startup task the device-add part queues when it is created: the local part of its set-up
 * (domain properties, domain task, white box) runs once, off the caller's thread.
 */
public class DeviceAddInitTask implements Runnable {
    private final DeviceAddImpl deviceAdd;

    /**
     * The step number is not read: the device-add set-up is the only task queued this way.
     */
    public DeviceAddInitTask(DeviceAddImpl deviceAdd, int step) {
        this.deviceAdd = deviceAdd;
    }

    @Override
    public void run() {
        deviceAdd.initLocal();
    }
}
