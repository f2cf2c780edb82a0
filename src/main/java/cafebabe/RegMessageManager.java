package cafebabe;

/**
 * Holds the fetcher of the register info that the BLE network configuration hands a device: one
 * fetch runs at a time, whichever device asks.
 */
public class RegMessageManager {
    public final RegMessageFetcher fetcher = new RegMessageFetcher();

    /**
     * The single instance.
     */
    public static class RegMessageHolder {
        public static final RegMessageManager instance = new RegMessageManager();
    }
}
