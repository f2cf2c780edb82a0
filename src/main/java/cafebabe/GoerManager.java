package cafebabe;

import android.content.Context;

import com.huawei.perrier.ota.spp.client.SppClientService;

/**
 * The earphone/eyewear pages' manager of the accessory service: whether it is set up (init/release)
 * and a page is registered with it (register/unregister), whether the SPP service parses the
 * PSI frames the accessory uploads (start, setPsiReport), and the query of the update, partner and
 * survey server addresses. The tree names no endpoint for that query, so AppUtils' addresses stay
 * null, which the pages read as "not available".
 */
public class GoerManager {
    private static final String TAG = "GoerManager";

    private static final GoerManager INSTANCE = new GoerManager();

    public boolean initialized;

    public boolean registered;

    public Context context;

    private GoerManager() {
    }

    public static GoerManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void release() {
        initialized = false;
        registered = false;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
    }

    /**
     * Starts with the PSI parsing on or off.
     */
    public void start(boolean isPsiReport, Context context) {
        this.context = context;
        setPsiReport(isPsiReport, context);
    }

    /**
     * Turns the SPP service's parsing of uploaded PSI frames on or off.
     */
    public void setPsiReport(boolean isPsiReport, Context context) {
        if (context != null) {
            this.context = context;
        }
        SppClientService.psiParseEnabled = isPsiReport;
    }

    /**
     * The server address query: its endpoint is not in the tree, so no address is set.
     */
    public void queryServerUrls(boolean isForce, Context context) {
        ShortNameLogger.info(TAG, "server address endpoint not in the tree, force " + isForce);
    }

    public void requestServerConfig(boolean isForce, Context context) {
        queryServerUrls(isForce, context);
    }
}
