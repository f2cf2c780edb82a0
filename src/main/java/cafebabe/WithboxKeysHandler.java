package cafebabe;

/**
 * "getWithboxKeys": a plugin asks for the keys of the app's white-box store.
 */
public class WithboxKeysHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        // The key material is not in the sources: the plugin gets no keys.
        Logger2.info(true, "WithboxKeysHandler", "getWithboxKeys: no key configuration");
        HmsAuthHelper.notifyOperationSuccess(callback, "");
    }
}
