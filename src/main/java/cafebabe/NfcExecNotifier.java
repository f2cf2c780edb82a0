package cafebabe;

/**
 * Remembers when a device action was last started from an NFC tag and tells the pages through the
 * event bus.
 */
public final class NfcExecNotifier {
    public static final String EVENT_NFC_EXECUTED = "nfc_device_executed";

    private static final String TAG = "NfcExecNotifier";

    private static final NfcExecNotifier INSTANCE = new NfcExecNotifier();

    private volatile long lastExecTime;

    private NfcExecNotifier() {
    }

    public static NfcExecNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Called once the NFC message for the device has been sent.
     */
    public void notifyExecuted() {
        lastExecTime = System.currentTimeMillis();
        AppLogger.info(true, TAG, "nfc exec at ", lastExecTime);
        EventBus.dispatch(new EventBus.Event2(EVENT_NFC_EXECUTED));
    }
}
