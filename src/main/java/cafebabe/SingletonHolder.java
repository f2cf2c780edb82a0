package cafebabe;

/**
 * Lazily created process-wide instance; the volatile field and second null check let only one
 * thread construct it.
 */
public class SingletonHolder {
    public static final Object LOCK = new Object();
    public static volatile SingletonHolder instance;
    public BleConfigSessionCallback manager;

    public SingletonHolder() {
    }

    public static SingletonHolder getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new SingletonHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Asks the connected device to join another network (the JSON of the new SSID and password).
     * The service the device takes this request under is not in the sources, so nothing is sent
     * and the callback hears the failure (-1).
     */
    public void sendNetReconfigureReq(String reconfigureInfo, ConfigStepCallback callback) {
        AppLogger.warn("b", "net reconfigure request not sent, its service is not in the sources");
        if (callback != null) {
            callback.onResult("", -1);
        }
    }
}
