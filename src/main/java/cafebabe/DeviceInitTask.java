package cafebabe;

/**
 * Start-up work of the main process run at high priority: on a start after the first, fetches the
 * stereo speaker groups of the home so the device cards show them.
 */
public class DeviceInitTask implements Runnable {
    /**
     * The initializer argument is accepted but not kept.
     */
    public DeviceInitTask(HiScenarioInitializer initializer) {
    }

    @Override
    public void run() {
        DeviceHelper.initStereoData();
    }
}
