package cafebabe;

/**
 * Holds the app's router requesters; GLOBAL_MODULE_REQUESTER asks the connected router for its
 * global module switches.
 */
public final class RequesterHolder {
    public static final RequesterHolder INSTANCE = new RequesterHolder();

    public static final GlobalModuleRequester GLOBAL_MODULE_REQUESTER = new GlobalModuleRequesterImpl();

    private RequesterHolder() {
    }
}
