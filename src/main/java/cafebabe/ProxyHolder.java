package cafebabe;

/**
 * Where the router and BLE requests read the AiLife core service proxy from: the same static
 * aiLifeProxy the app keeps in AppContextHelper (set when the core service binds, cleared when it
 * goes away).
 */
public final class ProxyHolder extends AppContextHelper {
    private ProxyHolder() {
    }
}
