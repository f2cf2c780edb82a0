package cafebabe;

/**
 * A platform's own add flow for its devices; the class is named in the platform info and created by
 * name on the add page.
 */
public interface ThirdPartyAddProcess {
    void startAddDevice(String productId, String ssid, String password, ThirdPartyAddCallback callback);

    void stopAddDevice();
}
