package cafebabe;

/**
 * The last step of the portal page's start, off the main thread: builds the client that fetches
 * the page's resource files.
 */
public class PortalInitRunnable implements Runnable {
    private static final String TAG = "kx2";

    private final PortalManager manager;

    public PortalInitRunnable(PortalManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.okHttpProxy.init();
        AppLogger.info(true, TAG, "portal init done");
    }
}
